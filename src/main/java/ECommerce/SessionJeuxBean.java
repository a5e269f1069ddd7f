/*
 * Stateful session bean behind a video game shop that reads and writes Client, JeuxVideo, Panier,
 * ItemPanier and TransactionECommerce entities through an injected EntityManager. Each client
 * session keeps its own cust, cart and connecter fields. A successful login sets cust. addToCart,
 * paiement and getTransaction all read cust's id, so they act for that client only after login.
 * populateDataBase wipes the tables with depopulateDataBase and then seeds sample games and
 * clients. The remaining methods are queries, accessors, and admin inserts built from form
 * strings.
 */
package ECommerce;

import java.util.List;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.mindrot.jbcrypt.BCrypt;

/**
 * An implementation of the SessionJeuxLocal interface demonstrating the bean
 * implementation class.
 * 
 */
@Stateful
public class SessionJeuxBean implements SessionJeuxLocal {

    /**
     * Session's current client, replaced by the matching Client in login; its id is stamped on the
     * cart and used to reload the client in paiement and getTransaction.
     */
    Client cust = new Client();
    /**
     * Held only for callers through getConnecter and setConnecter; no other method here reads it.
     */
    int connecter=0;
    /**
     * Accumulated across addToCart calls for this session and never persisted by this bean.
     */
    Panier cart=new Panier();
    /**
     * Container-injected; every database access below goes through it.
     */
    @PersistenceContext
    private EntityManager em;

    /*
     * (non-Javadoc)
     * 
     * @see ECommerce.SessionJeuxLocal#persist(java.lang.Object)
     */
    public void persist(Object object) {
        em.persist(object);
    }

    /**
     * Join tables are cleared first, so their rows no longer point at ITEMPANIER, PANIER,
     * TRANSACTIONECOMMERCE or CLIENT rows when those tables are emptied.
     */
    public void depopulateDataBase() {
        Query q = em.createNativeQuery("delete from CLIENT_TRANSACTIONECOMMERCE");
        q.executeUpdate();
         q = em.createNativeQuery("delete from PANIER_ITEMPANIER");
        q.executeUpdate();
         q = em.createNativeQuery("delete from ITEMPANIER");
        q.executeUpdate();
         q = em.createNativeQuery("delete from PANIER");
        q.executeUpdate();
         q = em.createNativeQuery("delete from TRANSACTIONECOMMERCE");
        q.executeUpdate();
         q = em.createNativeQuery("delete from JEUXVIDEO");
        q.executeUpdate();
        q = em.createNativeQuery("delete from CLIENT");
        q.executeUpdate();
    }

    /**
     * Nine games (eight jeuxVideoPS3, one JeuxVideo360) and three clients are inserted; game
     * arguments run titre, lien, stock, prix, jaquette, note, so the first game has stock 2, prix
     * 25, note 19.
     */
    public void populateDataBase() {
        depopulateDataBase();

        /*1*/
        persist(new jeuxVideoPS3("Bioshock",
        "http://www.jeuxvideo.com/articles/0000/00009818-bioshock-test.htm", 2, 25,"http://image.jeuxvideo.com/images/p3/b/i/bisop30ft.jpg",19));
        /*2*/
        persist(new jeuxVideoPS3("Uncharted 2 : Among thieves","http://www.jeuxvideo.com/articles/0001/00011530-uncharted-2-among-thieves-test.htm", 0, 70,"http://image.jeuxvideo.com/images/jaquettes/00020498/jaquette-uncharted-2-among-thieves-playstation-3-ps3-cover-avant-p.jpg", 20));
        /*3*/
        persist(new jeuxVideoPS3("Btaman Arkahm Asylum",
        "http://www.jeuxvideo.com/articles/0001/00011404-batman-arkham-asylum-test.htm", 6, 70,"http://image.jeuxvideo.com/images/jaquettes/00026165/jaquette-batman-arkham-asylum-playstation-3-ps3-cover-avant-p.jpg", 20));
        /*4*/
        persist(new jeuxVideoPS3("Dead space",
        "http://www.jeuxvideo.com/articles/0000/00009862-dead-space-test.htm", 29, 30,"http://image.jeuxvideo.com/images/p3/d/e/despp30ft.jpg",18));
        /*5*/
        persist(new jeuxVideoPS3("GTA IV",
        "http://www.jeuxvideo.com/articles/0000/00008955-grand-theft-auto-4-test.htm", 10, 30,"http://image.jeuxvideo.com/images/p3/g/t/gta4p30ft.jpg",18));
        /*6*/
        persist(new jeuxVideoPS3("Guitar Hero V",
        "http://www.jeuxvideo.com/articles/0001/00011472-guitar-hero-5-test.htm", 1, 90,"http://image.jeuxvideo.com/images/jaquettes/00031247/jaquette-guitar-hero-5-playstation-3-ps3-cover-avant-p.jpg",16));
        /*7*/
        persist(new jeuxVideoPS3("Soul Calibur IV",
        "http://www.jeuxvideo.com/articles/0000/00009441-soulcalibur-iv-test.htm", 3, 35,"http://image.jeuxvideo.com/images/p3/s/o/soc4p30ft.jpg",17));
        /*8*/
        persist(new jeuxVideoPS3("FIFA 10",
        "http://www.jeuxvideo.com/articles/0001/00011540-fifa-10-test.htm", 56, 65,"http://image.jeuxvideo.com/images/jaquettes/00028448/jaquette-fifa-10-playstation-3-ps3-cover-avant-p.jpg",1));
        /*9*/
        persist(new JeuxVideo360("Gears of war 2",
        "http://www.jeuxvideo.com/jeux/xbox-360/00021201-gears-of-war-2.htm", 2, 35,"http://image.jeuxvideo.com/images/x3/g/o/gow2x30ft.jpg",20));
        
        /*10*/
        persist(new Client("demo","exemple","1 rue de l'Exemple","demo","demo",1500f,null));
        /*11*/
        persist(new Client("lePov","LePov","dans la rue","test","test",0f,null));
        // Client arguments follow AddUser's order: nom, prenom, adresse, login, mdp, solde as a
        // float, then null.
        persist(new Client("test","test","test","test","test",0f,null));
    }

    /*
     * (non-Javadoc)
     * 
     * @see ECommerce.SessionJeuxLocal#getClients()
     */
    public List<Client> getClients() {
        Query query = em.createNamedQuery("Client.findAll");
        return query.getResultList();
    }

    public List<JeuxVideo> getJeux() {
        // DTYPE is JPA's default discriminator column, whose value defaults to the entity name, so
        // only jeuxVideoPS3 rows come back, mapped as JeuxVideo.
        Query query = em.createNativeQuery("select * from JeuxVideo where DTYPE = 'jeuxVideoPS3'", JeuxVideo.class);
        return query.getResultList();
    }
    public List<JeuxVideo> getJeuxTop() {
        // Both kinds together, highest NOTE first: notes 19, 20 and 1 come back as 20, 19, 1.
        Query query = em.createNativeQuery("select * from JeuxVideo order by NOTE DESC", JeuxVideo.class);
        return query.getResultList();
    }

    public List<JeuxVideo> getJeuxXBOX() {
        Query query = em.createNativeQuery("select * from JeuxVideo where DTYPE = 'JeuxVideo360'", JeuxVideo.class);
        return query.getResultList();
    }

    /**
     * Returns the matching client's id, or 0 when no login and password pair matches; the loop
     * never stops early, so if several clients match, the last one becomes cust.
     */
    public int login(String log, String mdp) {
        List<Client> ListClient = getClients();
        // description : vérifie que le mdp et login correspondent
        // param: les deux champs de nom log et mdp
        // out: l'identifiant du client connecter
        // test si l'utilisateur existe 
        int exists = 0;
        for (int i = 0; i < ListClient.size(); i++) {

            // Both logins are trimmed, so "demo " matches "demo"; checkpw hashes the trimmed
            // password with the salt held in the stored BCrypt hash and compares.
            if (ListClient.get(i).getLogin().trim().equals(log.trim())
                    && BCrypt.checkpw(mdp.trim(), ListClient.get(i).getMdp())) {
                cust = ListClient.get(i);
                exists = 1; // existe

            }
        }
        if (exists == 1) {
            exists = 0;
            return cust.getId();// renvoi l'id au test connecte
        } else {
            return 0;
        }
    }

    /**
     * Each call adds a new ItemPanier, so adding the same id twice yields two items; an unknown id
     * gives an item whose game is null, since find returns null.
     */
    public void addToCart( int id) {
    	 JeuxVideo jv = em.find(JeuxVideo.class,id);
    	 ItemPanier iCart = new ItemPanier();
    	 iCart.setJv(jv);
    	  
         // The list is changed in place and then set back, so the cart holds the update whether
         // the getter returns its own list or a copy.
         List<ItemPanier>iCarts = cart.getItemDuPanier();          
         iCarts.add(iCart);
         cart.setDatePanier("janvier 2012");
         cart.setEtatTransaction("ok");
         cart.setItemDuPanier(iCarts);
         // Uses cust as it stands at the moment of the add, so login should come first.
         cart.setCustID(cust.getId());
     }
      public Panier getCart(){
         return cart;
     }

      public void setCart(Panier cart) {
         // Replaces the whole cart; later addToCart calls append to this one.
         this.cart = cart;
     }
      public Client getCust(){
         return cust;
     }

      public void setCust(Client cust) {
         this.cust = cust;
     }
     public int getConnecter() {
        return connecter;
    }

    public void setConnecter(int aConnecter) {
        connecter = aConnecter;
    }

     /**
      * Both entities come back managed, so the balance and stock changes are written at commit
      * without a merge; with solde 1500 and prix 25 the client ends at 1475, and stock 2 drops to
      * 1.
      */
     public void paiement(TransactionECommerce op,int id){
         //client
         Client cl = em.find(Client.class, this.cust.getId());
         //jeu video
         JeuxVideo jv = em.find(JeuxVideo.class, id);

         //transaction
         cl.getTransac().add(op);
         //client
         cl.setSolde(cl.getSolde() - jv.getPrix());
         //jeu
         jv.setStock(jv.getStock() - 1);
     }    

     public List<TransactionECommerce> getTransaction(){
        // Reads the list from a freshly loaded managed client, so it reflects what the database
        // holds, not the session's cust copy.
        Client cl = em.find(Client.class, this.cust.getId());
        return cl.getTransac();
     }

     public void AddUser(String nom, String prenom, String login, String mdp, String adresse,String solde){
        // solde is parsed with new Float, so text such as "12,5" throws NumberFormatException and
        // nothing is persisted.
        Client cl = new Client(nom,prenom,adresse,login,mdp,new Float(solde),null);
        persist(cl);
     }

     public void Addgame(String titre,String note,String prix,String lien,String jaquette,String Stock,String type){
         // "1" selects jeuxVideoPS3 and any other value selects JeuxVideo360; each number is
         // parsed with Integer.parseInt, so "25" becomes 25, while "25.5" throws before persist.
         // The constructor order differs from the parameter order.
         if (type.equals("1")){
            jeuxVideoPS3 jv = new jeuxVideoPS3(titre,lien,Integer.parseInt(Stock),Integer.parseInt(prix),jaquette,Integer.parseInt(note));
            persist(jv);
        }else{
            JeuxVideo360 jv = new JeuxVideo360(titre,lien,Integer.parseInt(Stock),Integer.parseInt(prix),jaquette,Integer.parseInt(note));
            persist(jv);
        }
     }
}
