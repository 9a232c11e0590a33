// Example over the stand-in engine (the native engine cannot be had): two clauses of words in a
// new database, one topographic query, and a walk through its sheaf.
import java.nio.file.Files;
import quabevel.*;

public class Example {
  public static void main(String[] args) throws Exception {
    System.loadLibrary("quabevel");
    String db = Files.createTempDirectory("example").resolve("example.db").toString();
    EmdrosEnv env = new EmdrosEnv(eOutputKind.kOKConsole, eCharsets.kCSUTF8, "", "", "", db);
    StringBuilder mql = new StringBuilder("CREATE ENUMERATION pos_t = { det, noun, verb } GO\n"
        + "CREATE OBJECT TYPE WITH SINGLE MONAD OBJECTS [word surface : STRING; pos : pos_t;] GO\n"
        + "CREATE OBJECT TYPE [clause] GO\nCREATE OBJECTS WITH OBJECT TYPE [word]\n");
    String[] words = {"the det", "cat noun", "sat verb", "dogs noun", "bark verb"};
    for (int m = 1; m <= words.length; m++) {
      String[] w = words[m - 1].split(" ");
      mql.append("CREATE OBJECT FROM MONADS = {" + m + "} [surface := '" + w[0] + "'; pos := " + w[1] + ";]\n");
    }
    mql.append("GO\nCREATE OBJECTS WITH OBJECT TYPE [clause]\n"
        + "CREATE OBJECT FROM MONADS = {1-3} [] CREATE OBJECT FROM MONADS = {4-5} [] GO");
    boolean[] ok = {false};
    // Clauses in which a noun is followed at once by another word.
    String query = "SELECT ALL OBJECTS WHERE [clause [word pos = noun GET surface] [word GET surface, pos]] GO";
    if (!env.executeString(mql + "\n" + query, ok, false, true) || !ok[0]) throw new RuntimeException("MQL failed");
    System.out.println(query);
    print(env.getSheaf(), "");
    env.delete();
  }

  // Each straw, and in it each matched object with its features and its inner sheaf.
  static void print(Sheaf sheaf, String indent) {
    for (SheafConstIterator straws = sheaf.const_iterator(); straws.hasNext();) {
      System.out.println(indent + "straw");
      for (StrawConstIterator objects = straws.next().const_iterator(); objects.hasNext();) {
        MatchedObject mo = objects.next();
        StringBuilder line = new StringBuilder(indent + "  " + mo.getObjectTypeName() + " id_d=" + mo.getID_D() + " " + mo.getMonads());
        StringVector names = mo.getFeatureList().getAsVector();
        for (int i = 0; i < names.size(); i++) line.append(" " + names.get(i) + "=" + mo.getFeatureAsString(i));
        System.out.println(line);
        if (!mo.sheafIsEmpty()) print(mo.getSheaf(), indent + "    ");
      }
    }
  }
}
