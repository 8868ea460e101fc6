// The host's page (stand-in of iDempiere's web client): opens what the plug-in registers, as given in
// the address: ?form=<class>, ?process=<class>&record=<id>, ?callout=<class>.<method>&<column>=<value>…
// and ?table=<TableName>[&record=<id>][&<column>=<value>…] (the record view, saved when values are given).
package org.adempiere.webui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.adempiere.webui.apps.AEnv;
import org.adempiere.webui.panel.ADForm;
import org.adempiere.webui.panel.IFormController;
import org.compiere.model.GridField;
import org.compiere.model.GridTab;
import org.compiere.model.MQuery;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.process.ProcessInfo;
import org.compiere.process.SvrProcess;
import org.compiere.util.Env;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Execution;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.util.Composer;
import org.zkoss.zul.Label;

public class HostPage implements Composer<Component> {

	public void doAfterCompose(Component page) {
		page.addEventListener("onOpen", event -> open(page, Executions.getCurrent()));
		Events.postEvent("onOpen", page, null);
	}

	private void open(Component page, Execution request) throws Exception {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet())
			if (!parameter.getKey().matches("form|process|callout|table|record"))
				values.put(parameter.getKey(), parameter.getKey().toUpperCase().endsWith("_ID")
						? Integer.valueOf(parameter.getValue()[0]) : parameter.getValue()[0]);
		String record = request.getParameter("record");
		int recordId = record == null ? 0 : Integer.parseInt(record);
		Properties ctx = Env.getCtx();

		if (request.getParameter("form") != null) {
			ADForm form = ((IFormController) Class.forName(request.getParameter("form"))
					.getDeclaredConstructor().newInstance()).getForm();
			form.setWidth("100%");
			form.setHeight("100%");
			page.appendChild(form);
		} else if (request.getParameter("process") != null) {
			SvrProcess process = (SvrProcess) Class.forName(request.getParameter("process"))
					.getDeclaredConstructor().newInstance();
			ProcessInfo pi = new ProcessInfo(recordId);
			boolean ok = process.startProcess(ctx, pi, null);
			page.appendChild(new Label((ok ? "OK" : "Error") + (pi.getSummary() == null ? "" : ": " + pi.getSummary())));
		} else if (request.getParameter("callout") != null) {
			String callout = request.getParameter("callout");
			int dot = callout.lastIndexOf('.');
			Object engine = Class.forName(callout.substring(0, dot)).getDeclaredConstructor().newInstance();
			String column = values.isEmpty() ? null : values.keySet().toArray(new String[0])[values.size() - 1];
			Object result = engine.getClass()
					.getMethod(callout.substring(dot + 1), Properties.class, int.class, GridTab.class, GridField.class, Object.class)
					.invoke(engine, ctx, 0, new GridTab(values), new GridField(), values.get(column));
			page.appendChild(new Label("OK" + ("".equals(result) ? "" : ": " + result)));
		} else if (request.getParameter("table") != null) {
			String tableName = request.getParameter("table");
			PO po = MTable.get(ctx, tableName).getPO(recordId, null);
			if (po == null)
				throw new IllegalArgumentException("No model for " + tableName);
			for (Map.Entry<String, Object> value : values.entrySet())
				po.set_ValueOfColumn(value.getKey(), value.getValue());
			if (!values.isEmpty() && !po.save())
				throw new IllegalStateException("Could not save " + po);
			MQuery query = new MQuery(tableName);
			query.addRestriction(tableName + "_ID = " + po.get_ID());
			AEnv.zoom(0, query);
		}
	}
}
