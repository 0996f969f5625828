// Stand-in for kxml2's KXmlSerializer under the obfuscated name its callers use: the served kxml2.
package org.b.a;

import org.kxml2.io.KXmlSerializer;

public class b_2 extends KXmlSerializer {
}
