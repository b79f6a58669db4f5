/*
 * Reads the app's aapt-generated R.java into a type -> name -> value table, then writes R classes
 * for library packages from that table. parse splits the source at each nested class header, and
 * readSection records that section's int and int[] fields as text. writeLibraryR takes from each
 * library's R.txt only the names it lists and looks every value up in the table. As a result,
 * library R classes carry the app's final ids, not the ids in R.txt.
 */
package build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The ids of the app's R class as aapt wrote them, and R classes for libraries written from their R.txt. */
final class RClass {
    private static final Pattern CLASS = Pattern.compile("public static final class (\\w+) \\{");
    /**
     * Ints may be hex or signed decimal. 'int[]' fails this pattern because '[' is not whitespace,
     * which leaves arrays to ARRAY.
     */
    private static final Pattern INT = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+);");
    private static final Pattern ARRAY = Pattern.compile("public static final int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\};");

    /** type -> name -> value (ints as written, arrays as "{...}"). */
    private final Map<String, Map<String, String>> values = new LinkedHashMap<>();

    static RClass parse(Path rJava) throws IOException {
        RClass r = new RClass();
        String text = Files.readString(rJava);
        Matcher c = CLASS.matcher(text);
        // Each header found closes the section before it, and after the last header the section
        // runs to the end of the text. For example, headers for attr and then id give attr the
        // text between them and give id the rest.
        int start = -1;
        String type = null;
        while (true) {
            boolean found = c.find();
            if (type != null) r.readSection(type, text.substring(start, found ? c.start() : text.length()));
            if (!found) break;
            type = c.group(1);
            start = c.end();
        }
        return r;
    }

    private void readSection(String type, String body) {
        Map<String, String> section = values.computeIfAbsent(type, k -> new LinkedHashMap<>());
        Matcher a = ARRAY.matcher(body);
        while (a.find()) section.put(a.group(1), "{" + a.group(2).replaceAll("\\s+", " ").trim() + "}");
        Matcher i = INT.matcher(body);
        while (i.find()) section.put(i.group(1), i.group(2));
    }

    private String lookup(String type, String name) {
        Map<String, String> section = values.get(type);
        if (section == null) return null;
        String v = section.get(name);
        // For example, a missing Foo_android_bar falls back to Foo_bar, which matches
        // ResourceAdapter's renaming of missing android: attributes.
        if (v == null && "styleable".equals(type) && name.contains("_android_")) {
            // a framework attribute aapt doesn't know became a local attribute of the same name
            v = section.get(name.replace("_android_", "_"));
        }
        return v;
    }

    /** Writes package.R with every entry of the R.txt files that the merged resources hold. */
    void writeLibraryR(String pkg, List<File> rTxts, Path genRoot) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        for (File rTxt : rTxts) {
            for (String line : Files.readAllLines(rTxt.toPath())) {
                // R.txt lines look like 'int attr foo 0x7f010000' or 'int[] styleable Foo { ...
                // }'. The split limit of 4 keeps the array body in one part, and only the type and
                // name are used.
                String[] parts = line.trim().split("\\s+", 4);
                if (parts.length < 3) continue;
                String type = parts[1];
                String name = parts[2];
                String v = lookup(type, name);
                // Entries that the merged R lacks are dropped. A name listed in several R.txt
                // files keeps the single merged value.
                if (v == null) continue;
                out.computeIfAbsent(type, k -> new TreeMap<>()).put(name, v);
            }
        }
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : out.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> e : t.getValue().entrySet()) {
                // Arrays are recognised by the leading brace that readSection stored.
                boolean array = e.getValue().startsWith("{");
                sb.append("    public static final int").append(array ? "[] " : " ").append(e.getKey())
                        .append(" = ").append(e.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Placed under the package's folders in the same root as aapt's R.java, so both get
        // compiled together.
        Path file = genRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }
}
