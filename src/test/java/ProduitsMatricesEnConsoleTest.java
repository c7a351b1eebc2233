/*
 * These tests drive the matrix-product program through its static methods and through what it
 * prints on Console.out, which capturer swaps for an in-memory stream. The main test splits the
 * printed output into seven titled blocks, parses each cell back with the program's own df, and
 * recomputes each printed product to within 1e-3. The other tests check hand-worked products,
 * random matrix shapes and bounds, cell width, and partial copying.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

public class ProduitsMatricesEnConsoleTest {

   // ce que le programme affiche sur Console.out pendant r
   private static String capturer(Runnable r) {
      PrintStream origine = Console.out;
      ByteArrayOutputStream capture = new ByteArrayOutputStream();
      Console.out = new PrintStream(capture, true);
      // The finally block restores the real stream even if r throws, so later tests do not print
      // into a dead buffer.
      try { r.run(); } finally { Console.out = origine; }
      return capture.toString();
   }

   @Test
   void mainTitreMatricesEtProduits() throws Exception {
      String sortie = capturer(() -> ProduitsMatricesEnConsole.main(new String[0]));
      assertTrue(sortie.startsWith("\033]0;ProduitsMatrices\007"));
      // Output after the BEL that ends the title sequence is cut at blank lines; \R matches any
      // line break.
      String[] blocs = sortie.substring(sortie.indexOf('\007') + 1).split("\\R\\R");
      String[] titres = { "Matrice 1", "Matrice 2", "Matrice destination apres produit 4x4",
         "Matrice destination apres produit", "Matrice 1", "Matrice 2", "Matrice destination apres produit" };
      String[] formes = { "4x4", "4x4", "4x4", "4x4", "4x2", "2x3", "4x3" };
      assertEquals(7, blocs.length);
      float[][][] m = new float[7][][];
      for (int b = 0 ; b < 7 ; b++) {
         String[] lignes = blocs[b].split("\\R");
         assertEquals(titres[b], lignes[0]);
         m[b] = new float[lignes.length - 1][];
         for (int i = 1 ; i < lignes.length ; i++) {
            String[] cases = lignes[i].trim().split(" +");
            m[b][i - 1] = new float[cases.length];
            for (int j = 0 ; j < cases.length ; j++)
               m[b][i - 1][j] = ProduitsMatricesEnConsole.df.parse(cases[j] + " ").floatValue();
         }
         assertEquals(formes[b], m[b].length + "x" + m[b][0].length);
      }
      // The 4x4 product is printed twice, and only the second title lacks " 4x4".
      assertEquals(blocs[2].replace(" 4x4", ""), blocs[3]);
      // produits des matrices affichées, aux 4 décimales près
      for (int b = 0 ; b < 7 ; b += 4)
         for (int i = 0 ; i < m[b + 2].length ; i++)
            for (int j = 0 ; j < m[b + 2][i].length ; j++) {
               // b takes 0 and 4, so blocks 0 and 1 must give block 2, and blocks 4 and 5 must
               // give block 6; k runs over the rows of the second factor, two for 4x2 times 2x3.
               float s = 0f;
               for (int k = 0 ; k < m[b + 1].length ; k++) s += m[b][i][k] * m[b + 1][k][j];
               assertEquals(s, m[b + 2][i][j], 1e-3);
            }
   }

   @Test
   void produitsCalculesALaMain() {
      float[][] a = { {1, 2, 0, 0}, {0, 1, 0, 0}, {0, 0, 2, 0}, {1, 0, 0, 1} };
      float[][] b = { {1, 0, 0, 1}, {3, 1, 0, 0}, {0, 0, 1, 0}, {0, 2, 0, 1} };
      // Row 0 of ab is 1*(1,0,0,1) + 2*(3,1,0,0) = (7,2,0,1).
      float[][] ab = { {7, 2, 0, 1}, {3, 1, 0, 0}, {0, 0, 2, 0}, {1, 2, 0, 2} };
      float[][] c = new float[4][4];
      ProduitsMatricesEnConsole.produitMatrices4x4(a, b, c);
      assertArrayEquals(ab, c);
      // destination confondue avec une source
      ProduitsMatricesEnConsole.produitMatrices(a, b, b);
      // b is both source and destination here, yet the result must still equal ab.
      assertArrayEquals(ab, b);
      float[][] gd = new float[4][3];
      ProduitsMatricesEnConsole.produitMatrices(new float[][] { {1, 2}, {0, 1}, {3, 0}, {1, 1} },
         new float[][] { {1, 0, 2}, {0, 1, 1} }, gd);
      // Row 2, (3,0), gives 3*(1,0,2) = (3,0,6).
      assertArrayEquals(new float[][] { {1, 2, 4}, {0, 1, 1}, {3, 0, 6}, {1, 1, 3} }, gd);
   }

   @Test
   void matriceAuHasardDimensionsEtBornes() {
      float[][] m = ProduitsMatricesEnConsole.matriceAuHasard(3, 5, 2.5f);
      assertEquals(3, m.length);
      for (float[] ligne : m) {
         assertEquals(5, ligne.length);
         for (float x : ligne) assertTrue(x >= 0f && x < 2.5f);
      }
   }

   @Test
   void formatAligneEtAffichageUneLigneParRangee() {
      String[] textes = { ProduitsMatricesEnConsole.format(3.5f), ProduitsMatricesEnConsole.format(35.5f),
         ProduitsMatricesEnConsole.format(355.5f) };
      String[] debuts = { "  3", " 35", "355" };
      for (int i = 0 ; i < 3 ; i++) {
         assertTrue(textes[i].startsWith(debuts[i]));
         // Each number takes nine characters, with its integer part right-aligned in three.
         assertEquals(9, textes[i].length());
      }
      String[] lignes = capturer(() -> ProduitsMatricesEnConsole.affichageMatrice(new float[][] { {1, 2, 3}, {4, 5, 6} }))
         .split("\\R");
      assertEquals(2, lignes.length);
      // Three cells of nine characters make a 27-character row.
      assertEquals(27, lignes[1].length());
   }

   @Test
   void copieMatriceLaisseLesCasesEnPlus() {
      float[][] destination = { {9, 9, 9}, {9, 9, 9}, {9, 9, 9} };
      ProduitsMatricesEnConsole.copieMatrice(new float[][] { {1, 2}, {3, 4} }, destination);
      // Only the 2x2 overlap is written; the third row and column keep their 9s.
      assertArrayEquals(new float[][] { {1, 2, 9}, {3, 4, 9}, {9, 9, 9} }, destination);
   }
}
