/*
 * Persisted catalogue entry for a video game, with title, link, stock, an integer price, a cover
 * and a score. Console subclasses are stored in this one table through SINGLE_TABLE inheritance,
 * and JPA tells rows apart with a discriminator column it manages. Only stock can change after
 * construction.
 */
package ECommerce;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class JeuxVideo implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    private String titre;
    private String lien;
    private int stock;
    private int prix;
    private String jaquette;
    /**
     * The score that the top list sorts on, highest first, as the tests check.
     */
    private int note;

    public JeuxVideo() {
    }

    public JeuxVideo(String titre, String lien, int stock, int prix, String jaquette, int note) {
        this.titre = titre;
        this.lien = lien;
        this.stock = stock;
        this.prix = prix;
        this.jaquette = jaquette;
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public String getTitre() {
        return titre;
    }

    public String getLien() {
        return lien;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPrix() {
        return prix;
    }

    public String getJaquette() {
        return jaquette;
    }

    public int getNote() {
        return note;
    }
}
