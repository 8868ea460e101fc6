// Stand-in of the host's (iDempiere's) theme: every image is the same blank placeholder.
package org.adempiere.webui.theme;

public class ThemeManager {

	public static String getThemeResource(String name) {
		return "/images/blank.svg";
	}
}
