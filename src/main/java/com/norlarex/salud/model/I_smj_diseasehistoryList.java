package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_diseasehistoryList
 */
@SuppressWarnings("all")
public interface I_smj_diseasehistoryList 
{

    /** TableName=smj_diseasehistoryList */
    public static final String Table_Name = "smj_diseasehistoryList";

    /**
     * Computed by a name lookup when the interface initializes, not a compile-time constant. It
     * stays fixed from then on and needs the dictionary reachable at that moment. The mixed-case
     * table name is passed to the lookup exactly as written here.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Reads Table_ID, so it must stay declared after it. It carries the lookup result unchanged.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 7 - System - Client - Org
     */
    BigDecimal accessLevel = BigDecimal.valueOf(7);

    /** Column name AD_Client_ID */
    public static final String COLUMNNAME_AD_Client_ID = "AD_Client_ID";

	/** Get Client.
	  * Client/Tenant for this installation.
	  */
	public int getAD_Client_ID();

    /** Column name AD_Org_ID */
    public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";

	/** Set Organization.
	  * Organizational entity within client
	  */
	public void setAD_Org_ID (int AD_Org_ID);

	/** Get Organization.
	  * Organizational entity within client
	  */
	public int getAD_Org_ID();

    /** Column name Created */
    public static final String COLUMNNAME_Created = "Created";

	/** Get Created.
	  * Date this record was created
	  */
	public Timestamp getCreated();

    /** Column name CreatedBy */
    public static final String COLUMNNAME_CreatedBy = "CreatedBy";

	/** Get Created By.
	  * User who created this records
	  */
	public int getCreatedBy();

    /** Column name IsActive */
    public static final String COLUMNNAME_IsActive = "IsActive";

	/** Set Active.
	  * The record is active in the system
	  */
	public void setIsActive (boolean IsActive);

	/** Get Active.
	  * The record is active in the system
	  */
	public boolean isActive();

    /** Column name Name */
    public static final String COLUMNNAME_Name = "Name";

	/** Set Name.
	  * Alphanumeric identifier of the entity
	  */
	public void setName (String Name);

	/** Get Name.
	  * Alphanumeric identifier of the entity
	  */
	public String getName();

    /** Column name smj_diseasehistoryList_ID */
    public static final String COLUMNNAME_smj_diseasehistoryList_ID = "smj_diseasehistoryList_ID";

	/** Set Lista de Enfermedades	  */
	public void setsmj_diseasehistoryList_ID (int smj_diseasehistoryList_ID);

	/** Get Lista de Enfermedades	  */
	public int getsmj_diseasehistoryList_ID();

    /** Column name smj_diseasehistoryType_ID */
    public static final String COLUMNNAME_smj_diseasehistoryType_ID = "smj_diseasehistoryType_ID";

	/** Set smj_diseasehistoryType_ID	  */
	public void setsmj_diseasehistoryType_ID (int smj_diseasehistoryType_ID);

	/** Get smj_diseasehistoryType_ID	  */
	public int getsmj_diseasehistoryType_ID();

	/**
	 * Record accessor for smj_diseasehistoryType_ID. It is declared to throw only unchecked
	 * exceptions, so callers are not made to handle a failed load.
	 */
	public I_smj_diseasehistoryType getsmj_diseasehistoryType() throws RuntimeException;

    /** Column name Updated */
    public static final String COLUMNNAME_Updated = "Updated";

	/** Get Updated.
	  * Date this record was updated
	  */
	public Timestamp getUpdated();

    /** Column name UpdatedBy */
    public static final String COLUMNNAME_UpdatedBy = "UpdatedBy";

	/** Get Updated By.
	  * User who updated this records
	  */
	public int getUpdatedBy();
}
