// Stand-in of the host's (iDempiere's) id/name pair: the plug-in only makes pairs.
package org.compiere.util;

public class KeyNamePair {

	private final int key;
	private final String name;

	public KeyNamePair(int key, String name) {
		this.key = key;
		this.name = name;
	}
}
