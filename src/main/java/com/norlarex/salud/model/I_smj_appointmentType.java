package com.norlarex.salud.model;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.compiere.model.MTable;
import org.compiere.util.KeyNamePair;

/** Generated Interface for smj_appointmentType
 */
public interface I_smj_appointmentType 
{

    /** TableName=smj_appointmentType */
    public static final String Table_Name = "smj_appointmentType";

    /**
     * Resolved once by table name when the interface first loads and kept as a constant
     * afterwards. The table must already exist in the application dictionary at that point for the
     * id to be right.
     */
    public static final int Table_ID = MTable.getTable_ID(Table_Name);

    /**
     * Combines Table_ID with Table_Name into one key-name pair. It must stay below Table_ID,
     * because interface fields are initialised in the order they are written.
     */
    KeyNamePair Model = new KeyNamePair(Table_ID, Table_Name);

    /** AccessLevel = 7 - System/Client 
     */
    BigDecimal accessLevel = BigDecimal.valueOf(7);

    /** Column name AD_Client_ID */
    public static final String COLUMNNAME_AD_Client_ID = "AD_Client_ID";

	/** Get Mandante.
	  * Mandant für die Betriebsumgebung
	  */
	public int getAD_Client_ID();

    /** Column name AD_Org_ID */
    public static final String COLUMNNAME_AD_Org_ID = "AD_Org_ID";

	/** Set Sektion.
	  * Organisatorische Einheit des Mandanten
	  */
	public void setAD_Org_ID (int AD_Org_ID);

	/** Get Sektion.
	  * Organisatorische Einheit des Mandanten
	  */
	public int getAD_Org_ID();

    /** Column name Created */
    public static final String COLUMNNAME_Created = "Created";

	/** Get Erstelldatum.
	  * Datum, an dem dieser Eintrag erstellt wurde
	  */
	public Timestamp getCreated();

    /** Column name CreatedBy */
    public static final String COLUMNNAME_CreatedBy = "CreatedBy";

	/** Get Erstellt durch.
	  * Nutzer, der diesen Eintrag erstellt hat
	  */
	public int getCreatedBy();

    /** Column name IsActive */
    public static final String COLUMNNAME_IsActive = "IsActive";

	/** Set Aktiv.
	  * Der Eintrag ist im System aktiv
	  */
	public void setIsActive (boolean IsActive);

	/** Get Aktiv.
	  * Der Eintrag ist im System aktiv
	  */
	public boolean isActive();

    /** Column name Name */
    public static final String COLUMNNAME_Name = "Name";

	/** Set Name.
	  * Alphanumerische Bezeichnung dieses Eintrags
	  */
	public void setName (String Name);

	/** Get Name.
	  * Alphanumerische Bezeichnung dieses Eintrags
	  */
	public String getName();

    /** Column name smj_appointmentType_ID */
    public static final String COLUMNNAME_smj_appointmentType_ID = "smj_appointmentType_ID";

	/** Set smj_appointmentType_ID	  */
	public void setsmj_appointmentType_ID (int smj_appointmentType_ID);

	/** Get smj_appointmentType_ID	  */
	public int getsmj_appointmentType_ID();

    /** Column name Updated */
    public static final String COLUMNNAME_Updated = "Updated";

	/** Get Aktualisiert.
	  * Datum, an dem dieser Eintrag aktualisiert wurde
	  */
	public Timestamp getUpdated();

    /** Column name UpdatedBy */
    public static final String COLUMNNAME_UpdatedBy = "UpdatedBy";

	/** Get Aktualisiert durch.
	  * Nutzer, der diesen Eintrag aktualisiert hat
	  */
	public int getUpdatedBy();
}
