/*
 * Rebuilds an R class for each unpacked library from the app's generated R source. The app's R is
 * first indexed by regex as resource type, then field name, then that field's full declaration
 * text. Each library's R.txt then picks which declarations to copy, so the library gets the app's
 * linked ids. Libraries without R.txt, whose manifest package is the app's own, or with no
 * matching entries get no file.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes each library's R class from the app's R that aapt wrote: the names of the library's R.txt,
 * with the ids of the one resource table that aapt linked.
 * usage: java LibraryR.java <app R.java> <generated sources dir> <unpacked AAR dir>...
 */
public class LibraryR {
  public static void main(String[] args) throws Exception {
    String app = Files.readString(Paths.get(args[0]));
    Map<String, Map<String, String>> decl = new HashMap<>();
    // A type's body ends at the first newline followed by four spaces and a closing brace, so this
    // match depends on the indentation aapt writes.
    Matcher types = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(app);
    Pattern field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]*);", Pattern.DOTALL);
    while (types.find()) {
      Map<String, String> m = decl.computeIfAbsent(types.group(1), k -> new HashMap<>());
      Matcher f = field.matcher(types.group(2));
      while (f.find()) m.put(f.group(2), "public static final " + f.group(1) + " " + f.group(2) + " = " + f.group(3).trim() + ";");
    }
    Path out = Paths.get(args[1]);
    int n = 0;
    for (int i = 2; i < args.length; i++) {
      Path aar = Paths.get(args[i]);
      Path rTxt = aar.resolve("R.txt");
      if (!Files.exists(rTxt)) continue;
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
      if (!pm.find() || pm.group(1).equals("com.pelvenex.clientApp")) continue;
      Map<String, TreeSet<String>> byType = new TreeMap<>();
      for (String l : Files.readAllLines(rTxt)) {
        // R.txt lines read "<int or int[]> <type> <name> <value>". Only type and name are used;
        // the value comes from the app's declaration instead.
        String[] p = l.trim().split("\\s+");
        if (p.length < 3) continue;
        String d = decl.getOrDefault(p[1], Map.of()).get(p[2]);
        if (d != null) byType.computeIfAbsent(p[1], k -> new TreeSet<>()).add(d);
      }
      if (byType.isEmpty()) continue;
      StringBuilder sb = new StringBuilder("package " + pm.group(1) + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeSet<String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        // Declarations sort as text, so plain int fields come before int[] fields ("int " sorts
        // before "int[") and each group runs by name.
        for (String d : t.getValue()) sb.append("    ").append(d).append('\n');
        sb.append("  }\n");
      }
      Path f = out.resolve(pm.group(1).replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n").toString());
      n++;
    }
    System.out.println("LibraryR: R classes for " + n + " libraries");
  }
}
