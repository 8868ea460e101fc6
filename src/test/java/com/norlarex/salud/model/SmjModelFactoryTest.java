/*
 * Creates and loads records through MTable, as the host does, so the plug-in's model factory
 * chooses the class returned. The partner tests check patient_profile_no: it is Value and mfl_code
 * joined by a hyphen, it is rebuilt on later saves, and it stays null without mfl_code. The last
 * test saves and reloads the smj specialty, disease list and disease history models.
 */
package com.norlarex.salud.model;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import org.compiere.model.MTable;
import org.compiere.model.PO;
import org.compiere.util.Env;
import org.junit.jupiter.api.Test;

/** Records saved as the host saves them: through MTable and the plug-in's model factory. */
class SmjModelFactoryTest {

	/**
	 * Id 0 gives a new unsaved record and a saved id loads that row. The null transaction name
	 * makes each save commit on its own.
	 */
	private static PO record(String tableName, int id) {
		return MTable.get(Env.getCtx(), tableName).getPO(id, null);
	}

	private static String profileNo(PO partner) {
		return value("SELECT patient_profile_no FROM C_BPartner WHERE C_BPartner_ID = ?", partner.get_ID());
	}

	@Test
	void patientGetsProfileNumberOnEverySave() {
		PO patient = record("C_BPartner", 0);
		assertInstanceOf(ExtMBPartner.class, patient);
		String key = "P" + id();
		patient.set_ValueOfColumn("Value", key);
		patient.set_ValueOfColumn("Name", "Ana");
		patient.set_ValueOfColumn("mfl_code", "12345");
		patient.set_ValueOfColumn("IsPatient", "Y");
		assertTrue(patient.save());
		// Worked example: Value "P123" with mfl_code "12345" must give "P123-12345".
		assertEquals(key + "-12345", profileNo(patient));

		// Reloading and changing only mfl_code shows the number is rebuilt on update, not just on
		// insert: "P123-777".
		PO again = record("C_BPartner", patient.get_ID());
		again.set_ValueOfColumn("mfl_code", "777");
		assertTrue(again.save());
		assertEquals(key + "-777", profileNo(again));
	}

	@Test
	void partnerWithoutMflCodeGetsNoProfileNumber() {
		PO partner = record("C_BPartner", 0);
		partner.set_ValueOfColumn("Value", "P" + id());
		partner.set_ValueOfColumn("Name", "Sin codigo");
		assertTrue(partner.save());
		// With no mfl_code the column stays null rather than holding a value with a trailing
		// hyphen.
		assertNull(profileNo(partner));
	}

	@Test
	void smjRecordsSaveAndLoadThroughTheirModels() {
		// The cast only succeeds if the factory returned the generated smj model class for this
		// table name.
		X_smj_specialty specialty = (X_smj_specialty) record("smj_specialty", 0);
		specialty.setName("Pediatria");
		specialty.setdescspecialty("Niños");
		assertTrue(specialty.save());
		assertEquals("Niños", ((X_smj_specialty) record("smj_specialty", specialty.get_ID())).getdescspecialty());

		X_smj_diseasehistoryList disease = (X_smj_diseasehistoryList) record("smj_diseasehistoryList", 0);
		disease.setName("Asma");
		assertTrue(disease.save());

		int patient = partner("Paciente", "IsPatient");
		X_smj_diseasehistory history = (X_smj_diseasehistory) record("smj_diseasehistory", 0);
		history.setC_BPartner_ID(patient);
		history.setsmj_diseasehistoryList_ID(disease.get_ID());
		history.setdiseasehistorydesc("Desde la infancia");
		assertTrue(history.save());
		X_smj_diseasehistory loaded = (X_smj_diseasehistory) record("smj_diseasehistory", history.get_ID());
		assertEquals(patient, loaded.getC_BPartner_ID());
		// The getter follows the saved list id to load the list record, so the name proves the
		// link survived the reload.
		assertEquals("Asma", loaded.getsmj_diseasehistoryList().getName());
		assertEquals("Desde la infancia", loaded.getdiseasehistorydesc());
	}
}
