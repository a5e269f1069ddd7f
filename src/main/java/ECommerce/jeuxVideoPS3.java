/*
 * PS3 game that adds no state. Its class alone marks the console, and the PS3 listing returns
 * instances of it.
 */
package ECommerce;

import javax.persistence.Entity;

@Entity
public class jeuxVideoPS3 extends JeuxVideo {

    public jeuxVideoPS3() {
    }

    public jeuxVideoPS3(String titre, String lien, int stock, int prix, String jaquette, int note) {
        super(titre, lien, stock, prix, jaquette, note);
    }
}
