/*
 * Model of smj_LogComission records; with only this id constructor, SmjModelFactory's ResultSet
 * getPO returns null for the table.
 */
package com.norlarex.salud.model;

import java.util.Properties;

public class MSmjLogComission extends X_smj_LogComission {

	private static final long serialVersionUID = -5520843311069752218L;

	public MSmjLogComission(Properties ctx, int smjLogComissionID, String trxName) {
		super(ctx, smjLogComissionID, trxName);
	}

}
