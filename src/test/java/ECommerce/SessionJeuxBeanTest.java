/*
 * JUnit tests for the shop session bean. One embedded EJB container is shared by the whole class;
 * it starts before the first test and closes after the last. Before each test a bean is looked up
 * again and the database is reseeded, so every test starts from the same catalogue and customers
 * whatever earlier tests bought. acheterGears is the shared purchase step: it logs in as demo and
 * pays for the first Xbox game.
 */
package ECommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mindrot.jbcrypt.BCrypt;

public class SessionJeuxBeanTest {

    private static EJBContainer container;
    private SessionJeuxLocal bean;

    @BeforeClass
    public static void demarrer() {
        container = EJBContainer.createEJBContainer();
    }

    @AfterClass
    public static void arreter() {
        container.close();
    }

    /**
     * Each call does a new lookup. Tests use a second lookup to check that cart and connection
     * state belong to one bean instance.
     */
    private static SessionJeuxLocal ouvrir() throws Exception {
        return (SessionJeuxLocal) container.getContext().lookup("java:global/ECommerce/SessionJeuxBean");
    }

    @Before
    public void remplir() throws Exception {
        bean = ouvrir();
        bean.populateDataBase();
    }

    private int acheterGears() {
        bean.login("demo", "demo");
        // get(0) relies on the seed holding exactly one Xbox game, Gears of war 2.
        int id = bean.getJeuxXBOX().get(0).getId();
        bean.paiement(new TransactionECommerce(), id);
        return id;
    }

    @Test
    public void populateDataBaseRemplitDeNouveauApresUnAchat() {
        acheterGears();
        bean.populateDataBase();
        // The seed state is 9 games (8 PS3 plus 1 Xbox), 3 clients and demo at 1500. Zero
        // transactions means reseeding must also clear the purchase just made.
        assertEquals(9, bean.getJeuxTop().size());
        assertEquals(3, bean.getClients().size());
        bean.login("demo", "demo");
        assertEquals(1500f, bean.getCust().getSolde(), 0f);
        assertEquals(0, bean.getTransaction().size());
    }

    @Test
    public void depopulateDataBaseVideLaBoutiqueApresUnAchat() {
        acheterGears();
        bean.depopulateDataBase();
        assertTrue(bean.getClients().isEmpty());
        assertTrue(bean.getJeuxTop().isEmpty());
    }

    @Test
    public void getClientsRendTousLesClients() {
        String clients = "";
        for (Client c : bean.getClients()) {
            assertTrue(BCrypt.checkpw(c.getLogin(), c.getMdp()));
            clients += c.getLogin() + " " + c.getSolde() + ", ";
        }
        // Seeded clients in order are demo with 1500.0 and two clients named test with 0.0. Each
        // password equals its login, which the checkpw call above verifies against the stored
        // hash.
        assertEquals("demo 1500.0, test 0.0, test 0.0, ", clients);
    }

    @Test
    public void loginRendLIdDuClientEtLeRendCourant() throws Exception {
        // Padded login and password are expected to work. For the password this matches the trim
        // done before hashing in Client.
        int id = bean.login(" demo ", "demo ");
        bean.setConnecter(1);
        SessionJeuxLocal autre = ouvrir();
        autre.login("test", "test");
        // setConnecter(1) on the first bean must not show on the second lookup, which still reads
        // 0.
        assertEquals(0, autre.getConnecter());
        assertTrue(id != 0);
        assertEquals(id, bean.getCust().getId());
        assertEquals("demo", bean.getCust().getLogin());
        // Failure returns 0 for a wrong password and for an unknown login, which is why a valid id
        // is asserted non-zero.
        assertEquals(0, bean.login("demo", "mauvais"));
        assertEquals(0, bean.login("inconnu", "demo"));
    }

    @Test
    public void getJeuxRendLesJeuxPS3Seulement() {
        List<JeuxVideo> jeux = bean.getJeux();
        assertEquals(8, jeux.size());
        for (JeuxVideo jv : jeux) {
            assertTrue(jv instanceof jeuxVideoPS3);
        }
    }

    @Test
    public void getJeuxXBOXRendLesJeuxXbox360Seulement() {
        List<JeuxVideo> jeux = bean.getJeuxXBOX();
        assertEquals(1, jeux.size());
        assertTrue(jeux.get(0) instanceof JeuxVideo360);
        assertEquals("Gears of war 2", jeux.get(0).getTitre());
    }

    @Test
    public void getJeuxTopClasseParNoteDecroissante() {
        List<JeuxVideo> jeux = bean.getJeuxTop();
        assertEquals(9, jeux.size());
        for (int i = 1; i < jeux.size(); i++) {
            assertTrue(jeux.get(i - 1).getNote() >= jeux.get(i).getNote());
        }
    }

    @Test
    public void addToCartAjouteLeJeuAuPanierDuClient() throws Exception {
        int client = bean.login("demo", "demo");
        int id = bean.getJeuxXBOX().get(0).getId();
        bean.addToCart(id);
        Panier panier = bean.getCart();
        assertEquals(1, panier.getItemDuPanier().size());
        assertEquals(id, panier.getItemDuPanier().get(0).getJv().getId());
        assertEquals(client, panier.getCustID());
        // A newly looked-up bean starts with an empty cart, so the item added above belongs only
        // to this bean.
        assertTrue(ouvrir().getCart().getItemDuPanier().isEmpty());
    }

    @Test
    public void paiementDebiteLeSoldeEtLeStock() {
        acheterGears();
        bean.login("demo", "demo");
        // 1500 minus 1465 shows a debit of 25. Stock ends at 1 and exactly one transaction is
        // recorded.
        assertEquals(1465f, bean.getCust().getSolde(), 0f);
        assertEquals(1, bean.getJeuxXBOX().get(0).getStock());
        assertEquals(1, bean.getTransaction().size());
    }

    @Test
    public void getTransactionRendLesAchatsDuClientCourant() {
        acheterGears();
        bean.login("test", "test");
        // Transactions are listed per current customer, so demo's purchase is not visible to test.
        assertEquals(0, bean.getTransaction().size());
    }

    @Test
    public void addUserCreeUnClientQuiPeutSeConnecter() {
        // All arguments are strings. The third and fourth become the login and password used
        // below, and the last, "12.5", is parsed into the balance 12.5f.
        bean.AddUser("Nom", "Prenom", "nouveau", "secret", "adresse", "12.5");
        assertTrue(bean.login("nouveau", "secret") != 0);
        assertEquals(12.5f, bean.getCust().getSolde(), 0f);
    }

    @Test
    public void addgameAjouteUnJeuPS3OuXbox360SelonLeType() {
        // The last string picks the console: "1" raises the PS3 count from 8 to 9 and "2" adds an
        // Xbox 360 game. The asserts show that "18" becomes the score, "40" the price and "5" the
        // stock.
        bean.Addgame("Halo 3", "18", "40", "lien", "jaquette", "5", "1");
        assertEquals(9, bean.getJeux().size());
        bean.Addgame("Halo 3", "18", "40", "lien", "jaquette", "5", "2");
        // Index 1 is the new game, after the single seeded Xbox title.
        JeuxVideo jv = bean.getJeuxXBOX().get(1);
        assertEquals(18, jv.getNote());
        assertEquals(40, jv.getPrix());
        assertEquals(5, jv.getStock());
    }

    @Test
    public void persistEnregistreLObjet() {
        bean.persist(new JeuxVideo360("Halo 3", "lien", 5, 40, "jaquette", 18));
        // The Xbox count goes from the seeded 1 to 2, so the persisted subclass instance is listed
        // right away.
        assertEquals(2, bean.getJeuxXBOX().size());
    }
}
