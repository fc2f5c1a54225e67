package jp.quadevex.jlogtest.util.xom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nu.xom.Element;

/**
 * The child elements of one parent whose local name is one of the given names, in document order,
 * for use in a for-each loop.
 */
public class SpecificChildElementIterator implements Iterable<Element> {
    private final List<Element> children = new ArrayList<Element>();

    public SpecificChildElementIterator(Element parent, String... names) {
        // With no names given, no child is kept.
        List<String> nameList = Arrays.asList(names);
        for (Element child : parent.getChildElements()) {
            // Only the local name is compared, so the namespace is ignored. The list is taken
            // once, so later changes to the parent are not seen.
            if (nameList.contains(child.getLocalName()))
                this.children.add(child);
        }
    }

    public Iterator<Element> iterator() {
        return this.children.iterator();
    }
}
