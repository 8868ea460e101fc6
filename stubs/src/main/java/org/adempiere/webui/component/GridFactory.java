// Stand-in of the host's (iDempiere's) grid factory.
package org.adempiere.webui.component;

public class GridFactory {

	public static Grid newGridLayout() {
		return new Grid();
	}
}
