/*
 * Model of smj_patient_encounter records; SmjModelFactory builds it by id, but its ResultSet getPO
 * gives null, lacking that constructor.
 */
package com.norlarex.salud.model;

import java.util.Properties;

public class MSmjPatientEncounter extends X_smj_patient_encounter {

	private static final long serialVersionUID = 4105239946212203417L;

	public MSmjPatientEncounter(Properties ctx, int smjPatientEncounterID, String trxName) {
		super(ctx, smjPatientEncounterID, trxName);
	}

}
