/*
 * Checks the data layer behind the commission forms without a browser. It checks which rule
 * ComissionRules applies to each unprocessed sale line and what it pays. It checks that a period
 * passed as java.util.Date values still finds today's line under another default time zone. It
 * also checks what ComissionCancel lists for annulment and the log rows it returns. Each test
 * makes its own partners, lines and invoices and queries the period FROM to TO.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.norlarex.salud.entity.MComissionTO;

/** The data rules of the commission forms. */
class ComissionRulesTest {

	/**
	 * Start of yesterday and of tomorrow in the default zone, fixed when the class loads, so lines
	 * made today fall between them.
	 */
	private static final Timestamp FROM = Timestamp.valueOf(LocalDate.now().minusDays(1).atStartOfDay());
	private static final Timestamp TO = Timestamp.valueOf(LocalDate.now().plusDays(1).atStartOfDay());

	/**
	 * Linear scan by sale line id, giving null when the list lacks it.
	 */
	private static MComissionTO line(LinkedList<MComissionTO> comissions, int invoiceLine) {
		for (MComissionTO comission : comissions)
			if (comission.getC_InvoiceLine_id() == invoiceLine)
				return comission;
		return null;
	}

	@Test
	void ruleChoiceAndAmounts() {
		int doctor = partner("Doctor", "IsDoctor"), other = partner("Doctor", "IsDoctor");
		int user = user(doctor), otherUser = user(other);
		int patient = partner("Paciente", "IsPatient"), product = product();
		// 12.5% of 200 gives 25 on the own line, and the cash rule gives 20 × 3 = 60 on the
		// referred line.
		commissionRule(doctor, product, "Y", "12.5", "0");
		commissionRule(doctor, product, "N", "0", "20");
		int own = saleLine(patient, product, user, user, "200", "2", 0);
		int referred = saleLine(patient, product, user, otherUser, "300", "3", 0);
		int returned = saleLine(patient, product, user, user, "100", "1", 0);
		int processed = saleLine(patient, product, user, user, "100", "1", 0);
		saleLine(patient, product, user, user, "100", "1", 30);
		// The line set to C stays listed, while the one set to P and the one made with 30 as last
		// argument are left out.
		exec("UPDATE C_InvoiceLine SET CommissionProcessed = 'C' WHERE C_InvoiceLine_ID = ?", returned);
		exec("UPDATE C_InvoiceLine SET CommissionProcessed = 'P' WHERE C_InvoiceLine_ID = ?", processed);
		// The other doctor has no rule, yet its line is listed with total zero.
		int noRule = saleLine(patient, product, otherUser, otherUser, "500", "5", 0);

		ComissionRules rules = new ComissionRules();
		LinkedList<MComissionTO> comissions = rules.getCommissionNoProcessedIP(FROM, TO, doctor);
		assertEquals(3, comissions.size());
		MComissionTO percentage = line(comissions, own);
		assertTrue(percentage.getPercentageCash());
		assertEquals(0, new BigDecimal("25").compareTo(percentage.getTotal()));
		// Only the cash line carries the doctor's name in NameDocAd.
		assertNull(percentage.getNameDocAd());
		MComissionTO cash = line(comissions, referred);
		assertFalse(cash.getPercentageCash());
		assertEquals(0, new BigDecimal("60").compareTo(cash.getTotal()));
		assertEquals("Doctor" + doctor, cash.getNameDocAd());
		assertNotNull(line(comissions, returned));

		MComissionTO none = rules.getCommissionNoProcessedIP(FROM, TO, other).getFirst();
		assertEquals(noRule, none.getC_InvoiceLine_id());
		assertEquals(0, BigDecimal.ZERO.compareTo(none.getTotal()));
	}

	@Test
	void periodOfPlainDatesInAZoneTheDatabaseDoesNotName() {
		int doctor = partner("Doctor", "IsDoctor"), user = user(doctor), product = product();
		saleLine(partner("Paciente", "IsPatient"), product, user, user, "100", "1", 0);
		TimeZone zone = TimeZone.getDefault();
		// The default zone is JVM-wide, so it is restored in finally for the tests that follow.
		// The period goes in as plain Date values, not Timestamp.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"));
		try {
			assertEquals(1, new ComissionRules().getCommissionNoProcessedIP(new Date(FROM.getTime()), new Date(TO.getTime()),
					doctor).size());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void cancelListsTheDoctorsVendorInvoicesNotAnnulledAndTheirLogRows() {
		int doctor = partner("Doctor", "IsDoctor");
		// Three invoices for the doctor: a vendor one in DR, an annulled vendor one in VO and a
		// sales one. Only the first is expected in the list.
		int kept = id(), annulled = id(), sale = id();
		String insert = "INSERT INTO C_Invoice (C_Invoice_ID, AD_Client_ID, DocumentNo, C_BPartner_ID, DateInvoiced, IsSOTrx, "
				+ "DocStatus, GrandTotal) VALUES (?, ?, ?, ?, ?, ?, ?, 10)";
		Timestamp today = Timestamp.valueOf(LocalDate.now().atStartOfDay());
		exec(insert, kept, CLIENT, "F" + kept, doctor, today, "N", "DR");
		exec(insert, annulled, CLIENT, "F" + annulled, doctor, today, "N", "VO");
		exec(insert, sale, CLIENT, "F" + sale, doctor, today, "Y", "DR");
		int log = id();
		exec("INSERT INTO smj_LogComission (smj_LogComission_ID, AD_Client_ID, invoicesaleid, C_InvoiceLine_ID) VALUES (?, ?, ?, 77)",
				log, CLIENT, kept);

		ComissionCancel cancel = new ComissionCancel();
		// VO is the state left out, and only vendor invoices (IsSOTrx N) count.
		Vector<Vector<Object>> rows = cancel.getTableData(doctor, FROM, TO, "VO");
		assertEquals(1, rows.size());
		assertEquals(List.of("F" + kept, LocalDate.now().toString(), "Doctor" + doctor + " N2", "10", kept), rows.get(0));
		// A period of tomorrow alone excludes today's invoice.
		assertEquals(0, cancel.getTableData(doctor, TO, TO, "VO").size());
		// Each register row pairs the log id with its sale line id. An invoice with no log rows
		// gives an empty list.
		assertEquals(List.of(List.of(log, 77)), cancel.getRegisterData(kept));
		assertEquals(List.of(), cancel.getRegisterData(annulled));
	}
}
