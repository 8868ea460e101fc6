/*
 * Extends the business partner model so every save also writes patient_profile_no as the search
 * value, a hyphen, then mfl_code: value 1023 with mfl_code 5A gives 1023-5A.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.MBPartner;
import org.compiere.util.DB;

public class ExtMBPartner extends MBPartner {

	private static final long serialVersionUID = 6392137966562242914L;

	public ExtMBPartner(Properties ctx, int C_BPartner_ID, String trxName) {
		super(ctx, C_BPartner_ID, trxName);
	}

	public ExtMBPartner(Properties ctx, ResultSet rs, String trxName) {
		super(ctx, rs, trxName);
	}

	public ExtMBPartner(Properties ctx) {
		super(ctx);
	}

	@Override
	protected boolean afterSave(boolean newRecord, boolean success) {
		String fileNo = this.getValue();
		String mflCode = this.get_ValueAsString("mfl_code");

		// Skipped if either part is null; runs before the parent hook, whatever success is.
		if (fileNo != null && mflCode != null) {
			this.setPatientProfileNo(fileNo + "-" + mflCode);
		}

		return super.afterSave(newRecord, success);
	}

	private void setPatientProfileNo(String value) {
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE C_BPartner SET patient_profile_no=?")
				.append(" WHERE C_BPartner_ID=?");

		// Plain SQL in the record's transaction, so this record is not saved again.
		DB.executeUpdate(sql.toString(), new Object[] { value, get_ID() }, false, get_TrxName());
	}

}
