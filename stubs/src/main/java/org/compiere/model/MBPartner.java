// Stand-in of the host's (iDempiere's) business partner model.
package org.compiere.model;

import java.sql.ResultSet;
import java.util.Properties;

public class MBPartner extends PO implements I_C_BPartner {

	private static final long serialVersionUID = 1L;
	/**
	 * The id comes from this stub's name counter, not the host's fixed dictionary id.
	 */
	private static final int Table_ID = MTable.getTable_ID(Table_Name);

	public MBPartner(Properties ctx, int C_BPartner_ID, String trxName) {
		super(ctx, C_BPartner_ID, trxName);
	}

	public MBPartner(Properties ctx, ResultSet rs, String trxName) {
		super(ctx, rs, trxName);
	}

	public MBPartner(Properties ctx) {
		this(ctx, 0, null);
	}

	protected POInfo initPO(Properties ctx) {
		return POInfo.getPOInfo(ctx, Table_ID, get_TrxName());
	}

	protected int get_AccessLevel() {
		return 3;
	}

	/** Search key */
	public String getValue() {
		return (String) get_Value("Value");
	}
}
