/*
 * Holds one specialty record on PO, with a name, a description text, its own key and a link to a
 * specialty type. Setters write into the PO value buffer and getters read from it. Both ID setters
 * map values below 1 to null, and getsmj_specialtyType loads the linked type through MTable in
 * this object's transaction.
 */
package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.compiere.model.I_Persistent;
import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.model.POInfo;
import org.compiere.util.KeyNamePair;

public class X_smj_specialty extends PO implements I_smj_specialty, I_Persistent 
{

	private static final long serialVersionUID = 20110112L;

    /** Standard Constructor */
    public X_smj_specialty (Properties ctx, int smj_specialty_ID, String trxName)
    {
      // An ID of 0 starts a new record, and a positive ID loads that row within trxName.
      super (ctx, smj_specialty_ID, trxName);
    }

    /** Load Constructor */
    public X_smj_specialty (Properties ctx, ResultSet rs, String trxName)
    {
      // Fills the buffer from the row rs is on, so the caller positions the cursor first.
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
      StringBuffer sb = new StringBuffer ("X_smj_specialty[")
        .append(get_ID()).append("]");
      return sb.toString();
    }

	/** Set descspecialty	  */
	public void setdescspecialty (String descspecialty)
	{
		set_Value (COLUMNNAME_descspecialty, descspecialty);
	}

	/** Get descspecialty	  */
	public String getdescspecialty () 
	{
		return (String)get_Value(COLUMNNAME_descspecialty);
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
        // Pairs the PO key from get_ID with the current Name.
        return new KeyNamePair(get_ID(), getName());
    }

	/** Set smj_specialty_ID	  */
	public void setsmj_specialty_ID (int smj_specialty_ID)
	{
		// The key column is written through set_ValueNoCheck, which skips the updateable check; a
		// value of 0 or below clears it.
		if (smj_specialty_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_specialty_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_specialty_ID, Integer.valueOf(smj_specialty_ID));
	}

	/** Get smj_specialty_ID	  */
	public int getsmj_specialty_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_specialty_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}

	public I_smj_specialtyType getsmj_specialtyType() throws RuntimeException
    {
		// Loads the type named by getsmj_specialtyType_ID with the same context and transaction.
		return (I_smj_specialtyType)MTable.get(getCtx(), I_smj_specialtyType.Table_Name)
			.getPO(getsmj_specialtyType_ID(), get_TrxName());	}

	/** Set smj_specialtyType_ID	  */
	public void setsmj_specialtyType_ID (int smj_specialtyType_ID)
	{
		// This link also uses set_ValueNoCheck, so it is written even where the column is not
		// updateable; IDs below 1 become null.
		if (smj_specialtyType_ID < 1) 
			set_ValueNoCheck (COLUMNNAME_smj_specialtyType_ID, null);
		else 
			set_ValueNoCheck (COLUMNNAME_smj_specialtyType_ID, Integer.valueOf(smj_specialtyType_ID));
	}

	/** Get smj_specialtyType_ID	  */
	public int getsmj_specialtyType_ID () 
	{
		Integer ii = (Integer)get_Value(COLUMNNAME_smj_specialtyType_ID);
		if (ii == null) 
			 return 0;
		return ii.intValue();
	}
}
