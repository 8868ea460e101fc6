// Stand-in of the host's (iDempiere's) form controller: the host shows its form.
package org.adempiere.webui.panel;

public interface IFormController {

	public ADForm getForm();
}
