package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_clinic_doctor
 */
@SuppressWarnings("all")
public interface I_smj_clinic_doctor 
{

    /** TableName=smj_clinic_doctor */
    public static final String Table_Name = "smj_clinic_doctor";

    /**
     * Resolved by name lookup when the interface initializes, not at compile time. The first read
     * of Table_ID or Model therefore needs the dictionary available. Table_Name is inlined into
     * callers, so renaming it means recompiling them. doctorid, clinicid, locationid and
     * specialtyid are plain ints with no record accessors, so this interface resolves no
     * reference.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Must stay after Table_ID, which Java enforces. It holds whatever ID the lookup produced,
     * alongside the table name.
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

    /** Column name clinicid */
    public static final String COLUMNNAME_clinicid = "clinicid";

	/** Set clinicid	  */
	public void setclinicid (int clinicid);

	/** Get clinicid	  */
	public int getclinicid();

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

    /** Column name doctorid */
    public static final String COLUMNNAME_doctorid = "doctorid";

	/** Set doctorid	  */
	public void setdoctorid (int doctorid);

	/** Get doctorid	  */
	public int getdoctorid();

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

    /** Column name locationid */
    public static final String COLUMNNAME_locationid = "locationid";

	/** Set locationid	  */
	public void setlocationid (int locationid);

	/** Get locationid	  */
	public int getlocationid();

    /** Column name smj_clinic_doctor_ID */
    public static final String COLUMNNAME_smj_clinic_doctor_ID = "smj_clinic_doctor_ID";

	/** Set smj_clinic_doctor_ID	  */
	public void setsmj_clinic_doctor_ID (int smj_clinic_doctor_ID);

	/** Get smj_clinic_doctor_ID	  */
	public int getsmj_clinic_doctor_ID();

    /** Column name specialtyid */
    public static final String COLUMNNAME_specialtyid = "specialtyid";

	/** Set specialtyid	  */
	public void setspecialtyid (int specialtyid);

	/** Get specialtyid	  */
	public int getspecialtyid();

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
