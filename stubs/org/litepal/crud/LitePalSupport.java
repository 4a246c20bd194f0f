// Replacement for LitePal (not served by any registry): the base of its models; none of its
// members is called.
package org.litepal.crud;

public class LitePalSupport {
}
