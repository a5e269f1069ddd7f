/*
 * JPA entity for a shop customer that holds name, first name, address, login, a bcrypt hash of the
 * password, a float balance and the customer's transactions. The transactions are saved, merged
 * and deleted together with the customer because of the cascade. The full constructor hashes the
 * password once. The balance is the only field with a setter.
 */
package ECommerce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

import org.mindrot.jbcrypt.BCrypt;

@Entity
@NamedQuery(name = "Client.findAll", query = "SELECT c FROM Client c")
public class Client implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    private String nom;
    private String prenom;
    private String adresse;
    private String login;
    /**
     * Holds the bcrypt hash, never the clear password. Check a candidate password with
     * BCrypt.checkpw against this value, as the tests do.
     */
    private String mdp;
    private float solde;
    /**
     * With CascadeType.ALL, persisting or removing a client does the same to each of its
     * transactions.
     */
    @OneToMany(cascade = CascadeType.ALL)
    private List<TransactionECommerce> transac = new ArrayList<TransactionECommerce>();

    /**
     * JPA needs this no-argument constructor to build instances from loaded rows.
     */
    public Client() {
    }

    public Client(String nom, String prenom, String adresse, String login, String mdp, float solde, List<TransactionECommerce> transac) {
        this.nom = nom;
        this.prenom = prenom;
        this.adresse = adresse;
        this.login = login;
        // The password is trimmed before hashing, so "secret " later matches "secret". A null
        // password throws NullPointerException here. gensalt gives a new salt each time, so two
        // hashes of the same password differ.
        this.mdp = BCrypt.hashpw(mdp.trim(), BCrypt.gensalt());
        this.solde = solde;
        // A null list keeps the empty ArrayList from the field initializer, so this constructor
        // never leaves transac null.
        if (transac != null) {
            this.transac = transac;
        }
    }

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public String getAdresse() {
        return adresse;
    }

    public String getLogin() {
        return login;
    }

    public String getMdp() {
        return mdp;
    }

    public float getSolde() {
        return solde;
    }

    public void setSolde(float solde) {
        this.solde = solde;
    }

    public List<TransactionECommerce> getTransac() {
        return transac;
    }
}
