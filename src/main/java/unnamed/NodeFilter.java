/*
 * Asked once per property, with the serializer's context and the owning object; an answer of false
 * leaves that property out.
 */
package unnamed;

/** The decompiled code's name for fastjson's PropertyPreFilter: whether a property of an object is written. */
public interface NodeFilter extends SerializeFilter {
    boolean accepts(FilterContext context, Object source, String name);
}
