/*
 * Persisted shopping basket holding a list of basket items, plus a date and a transaction state
 * kept as plain strings. The owner is kept as a bare customer id, not a relation. Every field
 * except id has a setter, so callers fill the basket in step by step. The item link has no
 * cascade, so each item must already be persisted before the basket refers to it.
 */
package ECommerce;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Panier implements Serializable {

    @Id
    @GeneratedValue
    private int id;
    @OneToMany
    private List<ItemPanier> itemDuPanier = new ArrayList<ItemPanier>();
    private String datePanier;
    private String etatTransaction;
    private int custID;

    public int getId() {
        return id;
    }

    public List<ItemPanier> getItemDuPanier() {
        return itemDuPanier;
    }

    public void setItemDuPanier(List<ItemPanier> itemDuPanier) {
        this.itemDuPanier = itemDuPanier;
    }

    public String getDatePanier() {
        return datePanier;
    }

    public void setDatePanier(String datePanier) {
        this.datePanier = datePanier;
    }

    public String getEtatTransaction() {
        return etatTransaction;
    }

    public void setEtatTransaction(String etatTransaction) {
        this.etatTransaction = etatTransaction;
    }

    public int getCustID() {
        return custID;
    }

    public void setCustID(int custID) {
        this.custID = custID;
    }
}
