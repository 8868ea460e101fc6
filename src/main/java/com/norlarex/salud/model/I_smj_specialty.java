package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_specialty
 */
@SuppressWarnings("all")
public interface I_smj_specialty 
{

    /** TableName=smj_specialty */
    public static final String Table_Name = "smj_specialty";

    /**
     * Resolved by name once, when the interface initializes, and fixed afterwards. Renaming
     * Table_Name changes which dictionary entry is found. Because it is an inlined constant,
     * callers must also be recompiled.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Has to stay below Table_ID, which it reads. It carries whatever the lookup returned.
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

    /** Column name descspecialty */
    public static final String COLUMNNAME_descspecialty = "descspecialty";

	/** Set Descripcion	  */
	public void setdescspecialty (String descspecialty);

	/** Get Descripcion	  */
	public String getdescspecialty();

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

    /** Column name smj_specialty_ID */
    public static final String COLUMNNAME_smj_specialty_ID = "smj_specialty_ID";

	/** Set smj_specialty_ID	  */
	public void setsmj_specialty_ID (int smj_specialty_ID);

	/** Get smj_specialty_ID	  */
	public int getsmj_specialty_ID();

    /** Column name smj_specialtyType_ID */
    public static final String COLUMNNAME_smj_specialtyType_ID = "smj_specialtyType_ID";

	/** Set smj_specialtyType_ID	  */
	public void setsmj_specialtyType_ID (int smj_specialtyType_ID);

	/** Get smj_specialtyType_ID	  */
	public int getsmj_specialtyType_ID();

	/**
	 * Record accessor for smj_specialtyType_ID. Unchecked failures reach the caller.
	 * I_smj_calendar points to this table through smj_specialty_ID.
	 */
	public I_smj_specialtyType getsmj_specialtyType() throws RuntimeException;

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
