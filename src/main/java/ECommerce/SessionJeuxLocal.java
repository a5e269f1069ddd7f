/*
 * Local business interface of the stateful game-shop session bean: callers in the same application
 * reach catalogue queries, login, the session cart, payment and admin seeding only through it.
 */
package ECommerce;

import java.util.List;

import javax.ejb.Local;

@Local
public interface SessionJeuxLocal {

    public void persist(Object object);

    public void populateDataBase();

    public List<Client> getClients();

    /**
     * Returns 0 when no client matches.
     */
    public int login(String log, String mdp);

    public List<JeuxVideo> getJeux();

    public void addToCart(int id);

    public Panier getCart();

    public void setCart(Panier cart);

    public Client getCust();

    public void setCust(Client cust);

    public int getConnecter();

    public void setConnecter(int aConnecter);

    /**
     * Charges the logged-in client for game id and records op.
     */
    public void paiement(TransactionECommerce op, int id);

    public List<TransactionECommerce> getTransaction();

    public List<JeuxVideo> getJeuxXBOX();

    public List<JeuxVideo> getJeuxTop(); 

    public void AddUser(String nom, String prenom, String login, String mdp, String adresse,String solde);

    public void Addgame(String titre,String note,String prix,String lien,String jaquette,String Stock,String type);   

    public void depopulateDataBase();
}
