/*
 * Checks that the phone callout copies the trimmed phone from the tab onto each calendar slot of
 * the tab's patient and leaves other patients' slots unchanged. A null phone clears those same
 * slots. The GridTab is built from a column map, so the callout reads C_BPartner_ID and
 * phonecontact from it.
 */
package com.norlarex.callout;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.compiere.model.GridField;
import org.compiere.model.GridTab;
import org.compiere.util.Env;
import org.junit.jupiter.api.Test;

class CalloutContactTest {

	@Test
	void phoneGoesTrimmedOntoThePatientsSlotsOnly() {
		int[] d = assignedDoctor();
		int patient = partner("Paciente", "IsPatient");
		int other = partner("Otro", "IsPatient");
		int first = slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(2), PREASSIGNED);
		int second = slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(3), CONFIRMED);
		int others = slot(d[2], d[1], d[3], LocalDateTime.now().plusDays(4), PREASSIGNED);
		// The starting phones '1' and '2' differ from the new value, so a slot that was
		// overwritten can be told apart from one that was left alone.
		exec("UPDATE smj_calendar SET patientid = ?, phonecontact = '1' WHERE smj_calendar_ID IN (?, ?)", patient, first, second);
		exec("UPDATE smj_calendar SET patientid = ?, phonecontact = '2' WHERE smj_calendar_ID = ?", other, others);

		Map<String, Object> tab = new LinkedHashMap<String, Object>();
		tab.put("C_BPartner_ID", patient);
		tab.put("phonecontact", " 555-1234 ");
		String result = new CalloutContact().phoneContact(Env.getCtx(), 0, new GridTab(tab), new GridField(),
				" 555-1234 ");

		// An empty string is the callout's no-error result.
		assertEquals("", result);
		String phones = "SELECT string_agg(phonecontact, ',' ORDER BY smj_calendar_ID) FROM smj_calendar WHERE smj_calendar_ID IN (?, ?)";
		assertEquals("555-1234,555-1234", value(phones, first, second));
		assertEquals("2", value("SELECT phonecontact FROM smj_calendar WHERE smj_calendar_ID = ?", others));

		tab.put("phonecontact", null);
		assertEquals("", new CalloutContact().phoneContact(Env.getCtx(), 0, new GridTab(tab), new GridField(), null));
		// string_agg skips nulls and returns null only when both slots' phones are null, so this
		// proves both were cleared.
		assertNull(value(phones, first, second));
	}
}
