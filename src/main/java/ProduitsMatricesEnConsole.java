import java.text.DecimalFormat;

/* Exemple :
   créer puis affichage d'une matrice
   calculer produit de 2 matrices */
public class ProduitsMatricesEnConsole {
   // pour avoir un affichage agréable
   static DecimalFormat df = new DecimalFormat("0.0000 ");

   // formatage pour affichage agréable
   public static String format(float x) {
      // Pads to align columns for values below 1000. Example: 3.5 gives "  3.5000 ", with a space
      // after from the pattern. Negative values also get two spaces.
      if (x < 10.0f) { return "  " + df.format(x); }
      else if (x < 100.0f) { return " " + df.format(x); }
      else { return df.format(x); }
   }

   // affichage d'une matrice
   public static void affichageMatrice(float[][] m) {
      for (int i = 0 ; i < m.length ; i++) {
         for (int j = 0 ; j < m[i].length ; j++) {
            Console.out.print(format(m[i][j]));
         }
         Console.out.println();
      }
   }

   // initialisation d'une matrice à valeurs aléatoires
   public static float[][] matriceAuHasard(int n, int p, float valeurMax) {
      // Each value ranges from 0 to valeurMax, since Math.random() is below 1.
      float[][] mat = new float[n][p];
      for (int i = 0 ; i < n ; i++)
         for (int j = 0 ; j < p ; j++)
            mat[i][j] = (float)Math.random() * valeurMax;
      return mat;
   }

   // copie le contenu d'un tableau (matrice) dans un autre tableau (matrice)
   public static void copieMatrice (float[][] source, float[][] destination) {
      // Follows source's shape, so each destination row must be at least as long. Extra
      // destination cells stay unchanged.
      for (int i = 0; i < source.length; i++)
         for (int j = 0; j < source[i].length; j++)
            destination[i][j] = source[i][j];
   }

   // calcule le produit de 2 matrices de dimensions 4 lignes x 4 colonnes
   public static void produitMatrices4x4(float[][] source1, float[][] source2, float[][] destination) {
      // C[i][j] = somme de ((A[i][k])*(B[k][j])) pour k de 1 à 4
      float[][] resultat = new float[4][4];
      // pour i = 1 à 4 : ligne de matrice1
      for (int i = 0 ; i < 4 ; i++)
         // pour j = 1 à 4 : colonne de matrice2
         for (int j = 0 ; j < 4 ; j++) {
            resultat[i][j] = 0.0f;
            // pour k = 1 à 4 : ligne de matrice2 ou colonne de matrice1
            for (int k = 0 ; k < 4 ; k++)
               resultat[i][j] = resultat[i][j] + (source1[i][k] * source2[k][j]);
         }
      // Builds the product in a temporary array before copying, so destination may be the same
      // array as source1 or source2 without overwriting inputs still being read.
      copieMatrice(resultat, destination);
   }

   // calcule le produit de 2 matrices
   public static void produitMatrices(float[][] source1, float[][] source2, float[][] destination) {
      // C[i][j] = somme de ((A[i][k])*(B[k][j])) pour k de 0 à (l'échelle)
      float[][] resultat = new float[source1.length][source2[0].length];
      // pour i = 0 à (la hauteur - 1) : ligne de matrice1
      for (int i = 0 ; i < source1.length ; i++)
         // pour j = 0 à (la largeur - 1) : colonne de matrice2
         for (int j = 0 ; j < source2[0].length ; j++) {
            // Shapes come only from row 0: the inner size is source1[0].length, and source2 needs
            // at least that many rows. Example: 4x2 times 2x3 gives 4x3.
            resultat[i][j] = 0f;
            // pour k = 0 à (l'échelle) : ligne de matrice2 ou colonne de matrice1
            for (int k = 0 ; k < source1[0].length ; k++)
               resultat[i][j] = resultat[i][j] + (source1[i][k] * source2[k][j]);
         }
      // Works on a temporary for the same reason, so destination may also be one of the sources.
      copieMatrice(resultat, destination);
   }

   public static void main (String[] args) {

      Console.setTitle("ProduitsMatrices");

      // création de matrices aléatoire
      float[][] matrice1 = matriceAuHasard(4, 4, 1.0f);
      float[][] matrice2 = matriceAuHasard(4, 4, 1.0f);
      // affiche des matrices
      Console.out.println("Matrice 1");
      affichageMatrice(matrice1);
      Console.out.println();
      Console.out.println("Matrice 2");
      affichageMatrice(matrice2);
      Console.out.println();
      // création et calcul du produit de matrices
      float[][] matrice3 = new float[4][4];
      produitMatrices4x4(matrice1, matrice2, matrice3);
      Console.out.println("Matrice destination apres produit 4x4");
      affichageMatrice(matrice3);
      Console.out.println();
      // seconde méthode : produit général
      produitMatrices(matrice1, matrice2, matrice3);
      // The summation order matches the 4x4 version, so this print matches the previous one.
      Console.out.println("Matrice destination apres produit");
      affichageMatrice(matrice3);
      Console.out.println();

      // seconde utilisation avec d'autres matrices
      // création de matrices aléatoire
      float[][] matrice4 = matriceAuHasard(4, 2, 1.0f);
      float[][] matrice5 = matriceAuHasard(2, 3, 1.0f);
      // affiche des matrices
      Console.out.println("Matrice 1");
      affichageMatrice(matrice4);
      Console.out.println();
      Console.out.println("Matrice 2");
      affichageMatrice(matrice5);
      Console.out.println();
      // création et calcul du produit de matrices
      float[][] matrice6 = new float[4][3];
      // matrice6 is 4x3 to hold the 4x2 by 2x3 product.
      produitMatrices(matrice4, matrice5, matrice6);
      Console.out.println("Matrice destination apres produit");
      affichageMatrice(matrice6);
      Console.out.println();
   }

}
