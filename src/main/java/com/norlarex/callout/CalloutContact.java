package com.norlarex.callout;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;

import org.compiere.model.CalloutEngine;
import org.compiere.model.GridField;
import org.compiere.model.GridTab;
import org.compiere.util.DB;

public class CalloutContact extends CalloutEngine {

	/**
	 * Copies the contact phone on the current tab, trimmed, to every smj_calendar row whose
	 * patientid matches the tab's C_BPartner_ID; a cleared phone clears theirs. Returns an empty
	 * string on both paths, so the field change is never blocked.
	 */
	public String phoneContact(Properties ctx, int WindowNo, GridTab mTab, GridField mField, Object value) {

		Integer partnerId = (Integer) mTab.getValue("C_BPartner_ID");
		String phone = (String) mTab.getValue("phonecontact");

		PreparedStatement pstmtd = null;
		try {
			StringBuilder sql = new StringBuilder("UPDATE smj_calendar SET phonecontact = ?")
					.append(" ").append("WHERE patientid = ").append(partnerId).append(" ");
			// No transaction name is passed, so this update is not part of the tab's own save.
			pstmtd = DB.prepareStatement(sql.toString(), null);
			pstmtd.setString(1, phone == null ? null : phone.trim());
			pstmtd.executeUpdate();
		}
		catch (SQLException ex) {
			log.log(Level.WARNING, "CalloutRelatedProduct - Delete ", ex);
			return "";
		}
		finally {
			DB.close(pstmtd);
			pstmtd = null;
		}
		return "";

	}
}
