/*
 * A persisted basket line that refers to one video game through a many-to-one link, so several
 * lines can point at the same game row without copying it.
 */
package ECommerce;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class ItemPanier implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    @ManyToOne
    private JeuxVideo jv;

    public int getId() {
        return id;
    }

    public JeuxVideo getJv() {
        return jv;
    }

    public void setJv(JeuxVideo jv) {
        this.jv = jv;
    }
}
