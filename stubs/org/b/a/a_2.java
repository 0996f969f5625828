// Stand-in for kxml2's KXmlParser under the obfuscated name its callers use: the served kxml2.
package org.b.a;

import org.kxml2.io.KXmlParser;

public class a_2 extends KXmlParser {
}
