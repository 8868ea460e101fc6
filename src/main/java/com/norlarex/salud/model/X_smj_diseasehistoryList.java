/*
 * Holds one disease-history list record on PO, with a Name, its own key and a link to a
 * disease-history type. Setters write into the PO value buffer and getters read from it. The type
 * link is kept as Integer or null, with IDs below 1 stored as null, and getsmj_diseasehistoryType
 * resolves it to a full record through MTable in the object's transaction.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

public class X_smj_diseasehistoryList extends PO implements I_smj_diseasehistoryList, I_Persistent 
{

	private static final long serialVersionUID = 20110728L;

    /** Standard Constructor */
    public X_smj_diseasehistoryList (Properties ctx, int smj_diseasehistoryList_ID, String trxName)
    {
      // An ID of 0 starts a new record, and a positive ID loads that row within trxName.
      super (ctx, smj_diseasehistoryList_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_diseasehistoryList (Properties ctx, ResultSet rs, String trxName)
    {
      // Reads the row rs is positioned on, so the caller moves the cursor before constructing.
      super (ctx, rs, trxName);
    }

    /** AccessLevel */
    protected int get_AccessLevel()
    {
      return accessLevel.intValue();
    }

    /** Load Meta Data */
    protected POInfo initPO (Properties ctx)
    {
      POInfo poi = POInfo.getPOInfo (ctx, Table_ID, get_TrxName());
      return poi;
    }

    public String toString()
    {
      StringBuffer sb = new StringBuffer ("X_smj_diseasehistoryList[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set Name.
		@param Name 
	  */
	public void setName (String Name)
	{
		set_Value (COLUMNNAME_Name, Name);
	}

	/** Get Name.
		@return Name
	  */
	public String getName () 
	{
		return (String)get_Value(COLUMNNAME_Name);
	}

	/** Get Record ID/Name
        @return ID/Name pair
      */
    public KeyNamePair getKeyNamePair() 
    {
        // Pairs get_ID, the PO key, with the current Name; if no name has been set, the pair gets
        // whatever getName returns, which may be null.
        return new KeyNamePair(get_ID(), getName());
    }

	/** Set smj_diseasehistoryList_ID	  */
	public void setsmj_diseasehistoryList_ID (int smj_diseasehistoryList_ID)
	{
		// Writes the key with set_ValueNoCheck, which bypasses the updateable-column check; a
		// value of 0 or below clears it to null.
		if (smj_diseasehistoryList_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_diseasehistoryList_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_diseasehistoryList_ID, Integer.valueOf(smj_diseasehistoryList_ID));
	}

	/** Get smj_diseasehistoryList_ID	  */
	public int getsmj_diseasehistoryList_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_diseasehistoryList_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_diseasehistoryType getsmj_diseasehistoryType() throws RuntimeException
    {
		// Returns the type row for getsmj_diseasehistoryType_ID in the same transaction.
		return (I_smj_diseasehistoryType)MTable.get(getCtx(), I_smj_diseasehistoryType.Table_Name)
			.getPO(getsmj_diseasehistoryType_ID(), get_TrxName());	}

	/** Set smj_diseasehistoryType_ID	  */
	public void setsmj_diseasehistoryType_ID (int smj_diseasehistoryType_ID)
	{
		// IDs below 1 become null, and the getter reads null back as 0.
		if (smj_diseasehistoryType_ID < 1) 
			set_Value (COLUMNNAME_smj_diseasehistoryType_ID, null);
		else 
			set_Value (COLUMNNAME_smj_diseasehistoryType_ID, Integer.valueOf(smj_diseasehistoryType_ID));
	}

	/** Get smj_diseasehistoryType_ID	  */
	public int getsmj_diseasehistoryType_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_diseasehistoryType_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}
}
