package com.norlarex.salud.model;

import java.sql.ResultSet;
import java.util.Properties;

import org.adempiere.base.IModelFactory;
import org.compiere.model.PO;
import org.compiere.util.Env;

/**
 * Tells the host which class models each of the plug-in's tables: C_BPartner gives ExtMBPartner,
 * each smj_ table with a model class gives that class. Registered as a service in
 * META-INF/services/org.adempiere.base.IModelFactory.
 */
public class SmjModelFactory implements IModelFactory {

	private static final Class<?>[] models = { ExtMBPartner.class, MSmjCalendar.class, MSmjClinicDoctor.class,
			MSmjPatientEncounter.class, MSmjLogComission.class, X_smj_specialty.class,
			X_smj_diseasehistory.class, X_smj_diseasehistoryList.class };
	private static final String[] tables = { "C_BPartner", I_smj_calendar.Table_Name,
			I_smj_clinic_doctor.Table_Name, I_smj_patient_encounter.Table_Name, I_smj_LogComission.Table_Name,
			I_smj_specialty.Table_Name, I_smj_diseasehistory.Table_Name, I_smj_diseasehistoryList.Table_Name };

	public Class<?> getClass(String tableName) {
		for (int i = 0; i < tables.length; i++)
			if (tables[i].equalsIgnoreCase(tableName))
				return models[i];
		return null;
	}

	public PO getPO(String tableName, int Record_ID, String trxName) {
		return newPO(tableName, int.class, Record_ID, trxName);
	}

	/** Null when the table's class has no load constructor. */
	public PO getPO(String tableName, ResultSet rs, String trxName) {
		return newPO(tableName, ResultSet.class, rs, trxName);
	}

	private PO newPO(String tableName, Class<?> argumentType, Object argument, String trxName) {
		Class<?> model = getClass(tableName);
		if (model == null)
			return null;
		try {
			return (PO) model.getConstructor(Properties.class, argumentType, String.class)
					.newInstance(Env.getCtx(), argument, trxName);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(tableName, e);
		}
	}
}
