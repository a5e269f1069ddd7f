/*
 * Seeds the database, prints the PS3, Xbox 360 and top game lists, then logs in as demo. It puts
 * the first Xbox game in the cart, pays for it, logs in again and prints the balance, stock and
 * transaction count. Closing in finally stops the container even when a step throws.
 */
package ECommerce;

import javax.ejb.embeddable.EJBContainer;

/**
 * Démarre le conteneur EJB embarqué et passe une fois par la boutique,
 * comme le ferait la partie web.
 */
public class Exemple {

    public static void main(String[] args) throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        try {
            // The portable JNDI name combines the module name and the bean name. If either is
            // wrong, lookup throws NamingException.
            SessionJeuxLocal boutique = (SessionJeuxLocal) container.getContext().lookup("java:global/ECommerce/SessionJeuxBean");
            boutique.populateDataBase();
            System.out.println("PS3 :");
            for (JeuxVideo jv : boutique.getJeux()) {
                System.out.println("  " + jv.getTitre());
            }
            System.out.println("Xbox 360 :");
            for (JeuxVideo jv : boutique.getJeuxXBOX()) {
                System.out.println("  " + jv.getTitre());
            }
            System.out.println("Top :");
            for (JeuxVideo jv : boutique.getJeuxTop()) {
                System.out.println("  " + jv.getNote() + " " + jv.getTitre());
            }
            System.out.println("login demo/demo : " + boutique.login("demo", "demo"));
            // get(0) throws IndexOutOfBoundsException if the seed has no Xbox game, so
            // populateDataBase must run before this.
            JeuxVideo jeu = boutique.getJeuxXBOX().get(0);
            boutique.addToCart(jeu.getId());
            System.out.println("panier : " + boutique.getCart().getItemDuPanier().size() + " article(s)");
            boutique.paiement(new TransactionECommerce(), jeu.getId());
            // Logs in again before reading the balance, the same order the tests use after a
            // payment.
            boutique.login("demo", "demo");
            System.out.println("solde : " + boutique.getCust().getSolde());
            System.out.println("stock de " + jeu.getTitre() + " : " + boutique.getJeuxXBOX().get(0).getStock());
            System.out.println("transactions : " + boutique.getTransaction().size());
        } finally {
            container.close();
        }
    }
}
