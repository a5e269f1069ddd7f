/*
 * Xbox 360 game that adds no state. Its class alone marks the console in the shared game table.
 */
package ECommerce;

import javax.persistence.Entity;

@Entity
public class JeuxVideo360 extends JeuxVideo {

    public JeuxVideo360() {
    }

    public JeuxVideo360(String titre, String lien, int stock, int prix, String jaquette, int note) {
        super(titre, lien, stock, prix, jaquette, note);
    }
}
