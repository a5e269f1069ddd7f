/*
 * Persisted purchase record with only a generated id. A customer's list of these gives the number
 * of purchases.
 */
package ECommerce;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class TransactionECommerce implements Serializable {

    @Id
    @GeneratedValue
    private int id;

    public int getId() {
        return id;
    }
}
