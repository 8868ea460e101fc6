package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.I_C_BPartner;
import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_diseasehistory
 */
@SuppressWarnings("all")
public interface I_smj_diseasehistory 
{

    /** TableName=smj_diseasehistory */
    public static final String Table_Name = "smj_diseasehistory";

    /**
     * Looked up once from the dictionary on first initialization. Table_Name and the COLUMNNAME_
     * strings do not trigger the lookup because they are compile-time constants. They are also
     * inlined into callers, so renaming one means recompiling those callers.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Kept below Table_ID because it reads that field. The pair reflects the lookup result as it
     * is.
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

    /** Column name C_BPartner_ID */
    public static final String COLUMNNAME_C_BPartner_ID = "C_BPartner_ID";

	/** Set Business Partner .
	  * Identifies a Business Partner
	  */
	public void setC_BPartner_ID (int C_BPartner_ID);

	/** Get Business Partner .
	  * Identifies a Business Partner
	  */
	public int getC_BPartner_ID();

	/**
	 * Record accessor paired with C_BPartner_ID. It is declared with an unchecked exception, so a
	 * failed load surfaces without a forced catch.
	 */
	public I_C_BPartner getC_BPartner() throws RuntimeException;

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

    /** Column name Description */
    public static final String COLUMNNAME_Description = "Description";

	/** Set Description.
	  * Optional short description of the record
	  */
	public void setDescription (String Description);

	/** Get Description.
	  * Optional short description of the record
	  */
	public String getDescription();

    /** Column name diseasehistorydesc */
    public static final String COLUMNNAME_diseasehistorydesc = "diseasehistorydesc";

	/** Set Detalle del Antecedente	  */
	public void setdiseasehistorydesc (String diseasehistorydesc);

	/** Get Detalle del Antecedente	  */
	public String getdiseasehistorydesc();

    /** Column name diseasehistorytype */
    public static final String COLUMNNAME_diseasehistorytype = "diseasehistorytype";

	/** Set Tipo Antecedente	  */
	public void setdiseasehistorytype (String diseasehistorytype);

	/** Get Tipo Antecedente	  */
	public String getdiseasehistorytype();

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

    /** Column name smj_diseasehistory_ID */
    public static final String COLUMNNAME_smj_diseasehistory_ID = "smj_diseasehistory_ID";

	/** Set smj_diseasehistory_ID	  */
	public void setsmj_diseasehistory_ID (int smj_diseasehistory_ID);

	/** Get smj_diseasehistory_ID	  */
	public int getsmj_diseasehistory_ID();

    /** Column name smj_diseasehistoryList_ID */
    public static final String COLUMNNAME_smj_diseasehistoryList_ID = "smj_diseasehistoryList_ID";

	/** Set Lista de Enfermedades	  */
	public void setsmj_diseasehistoryList_ID (int smj_diseasehistoryList_ID);

	/** Get Lista de Enfermedades	  */
	public int getsmj_diseasehistoryList_ID();

	/**
	 * Record accessor for smj_diseasehistoryList_ID. The list table has its own
	 * smj_diseasehistoryType_ID, so a row here can name a type that differs from its list entry's
	 * type. Nothing in this interface ties the two together.
	 */
	public I_smj_diseasehistoryList getsmj_diseasehistoryList() throws RuntimeException;

    /** Column name smj_diseasehistoryType_ID */
    public static final String COLUMNNAME_smj_diseasehistoryType_ID = "smj_diseasehistoryType_ID";

	/** Set smj_diseasehistoryType_ID	  */
	public void setsmj_diseasehistoryType_ID (int smj_diseasehistoryType_ID);

	/** Get smj_diseasehistoryType_ID	  */
	public int getsmj_diseasehistoryType_ID();

	/**
	 * Record accessor for this table's own smj_diseasehistoryType_ID, independent of the type
	 * reachable through getsmj_diseasehistoryList. The text column diseasehistorytype is separate
	 * from both.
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
