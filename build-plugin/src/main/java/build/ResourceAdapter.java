/*
 * Rewrites one library's res folder into a second folder, checking references against the set of
 * public framework type/name pairs it is given. adapt first scans every values file for macros and
 * percent dimens, then copies each file. Non-XML files are copied as is, and XML files get macro
 * expansion first. Values files then go through a DOM pass, and other XML goes through a regex
 * pass over android: attributes. plainValue is the shared test: it keeps framework references,
 * gives missing colours and dimensions fixed values, and rejects anything else.
 */
package build;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Copies a library's res/ folder in a form Debian's aapt (Android 10) accepts: newer framework
 * attributes and resources are dropped or given plain values, {@code <macro>}s are expanded,
 * {@code <id>} becomes {@code <item type="id">}, percent dimensions become fractions.
 */
final class ResourceAdapter {
    /**
     * Groups: '@' or '?', an optional type (absent means attr, as in ?android:textSize), and the
     * name.
     */
    private static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
    /**
     * Captures the whitespace before the attribute too, so an attribute that is dropped leaves no
     * gap.
     */
    private static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"");
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Public framework names as type/name, e.g. attr/textSize; any reference outside this set is
     * treated as missing.
     */
    private final Set<String> framework;

    ResourceAdapter(Set<String> framework) {
        this.framework = framework;
    }

    void adapt(Path from, Path to) throws IOException {
        // Filled from all values files before any file is written, so a macro or percent dimen
        // declared in one file is expanded in every other file.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(from)) {
            walk.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path f : files) {
            if (isValues(f) && f.toString().endsWith(".xml")) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                // A dimen whose text is a percentage is recorded as '@dimen/x' -> '@fraction/x',
                // because adaptValue turns its declaration into a fraction.
                Matcher d = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*[-0-9.]+%\\s*</dimen>").matcher(Files.readString(f));
                while (d.find()) macros.put("@dimen/" + d.group(1), "@fraction/" + d.group(1));
            }
        }
        for (Path f : files) {
            // The destination keeps the relative path. The copy below does not replace files, so
            // the target must start empty, which PrepareMojo's deleteTree call ensures.
            Path dest = to.resolve(from.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest);
                continue;
            }
            String text = expandMacros(Files.readString(f, StandardCharsets.UTF_8), macros);
            Files.writeString(dest, isValues(f) ? adaptValues(text) : adaptXml(text), StandardCharsets.UTF_8);
        }
    }

    private static boolean isValues(Path f) {
        // For example, res/values-v21/attrs.xml counts as a values file.
        return f.getParent().getFileName().toString().startsWith("values");
    }

    private static String expandMacros(String text, Map<String, String> macros) {
        // Up to five rounds expand macros that refer to other macros. An unknown macro becomes
        // @null, and anything still unexpanded after five rounds stays as it is.
        for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            text = sb.toString();
        }
        for (Map.Entry<String, String> e : macros.entrySet()) {
            // Only whole references are swapped, either as element text '>@dimen/x<' or as a
            // quoted attribute value, so '@dimen/x_large' is left alone.
            if (e.getKey().startsWith("@dimen/")) text = text.replace(">" + e.getKey() + "<", ">" + e.getValue() + "<")
                    .replace("\"" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
        }
        return text;
    }

    /** A value with an android reference the framework lacks gets a plain value, or null when it has none. */
    private String plainValue(String value) {
        // Each android reference is checked in turn. The first one that has no framework entry and
        // whose type is neither color nor dimen rejects the whole value.
        Matcher m = ANDROID_REF.matcher(value);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String type = m.group(2) == null ? "attr" : m.group(2);
            if (framework.contains(type + "/" + m.group(3))) {
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            } else if (type.equals("color")) {
                // A missing framework colour becomes this fixed colour, and a missing dimen
                // becomes 0dp.
                m.appendReplacement(sb, "#ff808080");
            } else if (type.equals("dimen")) {
                m.appendReplacement(sb, "0dp");
            } else {
                return null;
            }
        }
        // A value with no android references comes back unchanged, and callers compare against it
        // to skip rewriting.
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- layouts, drawables, colours

    private String adaptXml(String text) {
        Matcher m = ANDROID_ATTR.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String value = plainValue(m.group(2));
            // An attribute is kept only when its own name is a public framework attr and its value
            // can be made plain. Otherwise it is removed together with its leading whitespace.
            boolean keep = framework.contains("attr/" + m.group(1)) && value != null;
            String replacement = keep ? m.group().replace("\"" + m.group(2) + "\"", "\"" + value + "\"") : "";
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        // Every '@id/' reference becomes '@+id/', so an id used in a file is also declared there.
        return sb.toString().replace("\"@id/", "\"@+id/");
    }

    // ---------------------------------------------------------------- values

    private String adaptValues(String text) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(text)));
            Element root = doc.getDocumentElement();
            // children returns a fresh list, so removing or replacing elements inside the loop
            // skips none.
            for (Element e : children(root)) adaptValue(doc, root, e);
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            StringWriter w = new StringWriter();
            t.transform(new DOMSource(doc), new StreamResult(w));
            return w.toString();
        } catch (Exception e) {
            // Any parse or transform failure becomes an IOException naming the cause, which stops
            // the whole adapt.
            throw new IOException("cannot adapt values: " + e.getMessage(), e);
        }
    }

    private void adaptValue(Document doc, Element root, Element e) {
        String tag = e.getTagName();
        switch (tag) {
            // These declarations are dropped; adapt has already expanded the macros.
            case "macro":
            case "overlayable":
            case "staging-public-group":
            case "staging-public-group-final":
                root.removeChild(e);
                return;
            case "id": {
                // <id name="x"/> becomes <item type="id" name="x"/> with the same name.
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                return;
            }
            case "dimen":
                // For example, <dimen name="w">50%</dimen> becomes <item type="fraction"
                // name="w">50%</item>. Other dimens fall through to the plain-value check below.
                if (e.getTextContent().trim().endsWith("%")) {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "fraction");
                    item.setAttribute("name", e.getAttribute("name"));
                    item.setTextContent(e.getTextContent().trim());
                    root.replaceChild(item, e);
                    return;
                }
                break;
            case "attr":
                adaptAttr(e, null);
                return;
            case "declare-styleable": {
                // Names are collected first so that adaptAttr can drop an android: entry that
                // would clash with a local sibling once renamed.
                Set<String> names = new HashSet<>();
                for (Element a : children(e)) names.add(a.getAttribute("name"));
                for (Element a : children(e)) adaptAttr(a, names);
                return;
            }
            case "style":
                for (Element item : children(e)) {
                    String name = item.getAttribute("name");
                    String value = plainValue(item.getTextContent());
                    // substring(8) strips 'android:'. An item naming a missing framework
                    // attribute, or one whose value cannot be made plain, is removed.
                    if ((name.startsWith("android:") && !framework.contains("attr/" + name.substring(8))) || value == null) {
                        e.removeChild(item);
                    } else if (!value.equals(item.getTextContent())) {
                        item.setTextContent(value);
                    }
                }
                String parent = e.getAttribute("parent");
                // A parent that cannot be made plain is cleared, and the style itself is kept.
                if (!parent.isEmpty() && plainValue(parent) == null) e.setAttribute("parent", "");
                return;
            default:
                break;
        }
        // Only leaf elements have their text checked; an element holding child elements, such as
        // an array of items, is left as it is. A leaf whose text cannot be made plain is removed.
        if (children(e).isEmpty()) {
            String value = plainValue(e.getTextContent());
            if (value == null) {
                root.removeChild(e);
            } else if (!value.equals(e.getTextContent())) {
                e.setTextContent(value);
            }
        }
    }

    /** A framework attribute is declared without a format; one the framework lacks becomes local. */
    private void adaptAttr(Element a, Set<String> siblings) {
        String name = a.getAttribute("name");
        if (!name.startsWith("android:")) return;
        String local = name.substring(8);
        // Any enum or flag children are removed along with the format.
        if (framework.contains("attr/" + local)) {
            a.removeAttribute("format");
            for (Element child : children(a)) a.removeChild(child);
        } else if (siblings != null && siblings.contains(local)) {
            // Inside a styleable that already has a local attribute of this name, the android: one
            // is dropped so the name is not declared twice.
            a.getParentNode().removeChild(a);
        } else {
            a.setAttribute("name", local);
            // A renamed attribute with no format and no values gets a broad format, so it stands
            // as a complete local declaration.
            if (!a.hasAttribute("format") && children(a).isEmpty()) a.setAttribute("format", "float|integer|reference|color|dimension|boolean|string");
        }
    }

    /**
     * Element children only, copied into a new list so callers may change the tree while iterating
     * over it.
     */
    private static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }
}
