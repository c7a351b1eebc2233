import java.io.PrintStream;

/* Console du programme :
   sortie d'affichage et titre de la fenêtre du terminal */
public class Console {
   // flux sur lequel le programme affiche : la sortie standard
   public static PrintStream out = System.out;

   // donne un titre à la fenêtre du terminal (séquence ESC ] 0 ; titre BEL)
   public static void setTitle(String titre) {
      out.print("\033]0;" + titre + "\007");
      out.flush();
   }
}
