// Stand-in of the host's (iDempiere's) form of a plug-in's form controller.
package org.adempiere.webui.panel;

public class CustomForm extends ADForm {

	private static final long serialVersionUID = 1L;
}
