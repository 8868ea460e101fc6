/*
 * Drives the commission search, payment and annulment forms in a browser and checks both the
 * screen and the database rows they leave. Each test instance builds its own two doctors, users,
 * patient, product, rules and three sale lines in its field initializers and constructor, so tests
 * share no data. The helpers move, chosen and search work the doctor picker and the date fields,
 * and pay runs a search and OK for one doctor and reads back the vendor invoice made. The browser
 * is closed after every test.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlarex.Browser;

/** The commission forms, as a user runs them. */
class ComissionIT {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	/**
	 * XPath prefix for elements after the span labelled Médico: select[1] is the list of doctors
	 * offered, select[2] the chosen list, and button[n] the picker's nth button.
	 */
	private static final String DOTS = "//span[text()='Médico']/following::";
	private final Browser browser = new Browser();
	/**
	 * A second doctor with its own rule and sale line, so the search must keep the two doctors'
	 * rows apart.
	 */
	private final int doctor = partner("Doctor", "IsDoctor"), other = partner("Doctor", "IsDoctor");
	private final int location = location(doctor, null);
	private final int user = user(doctor), otherUser = user(other);
	private final int patient = partner("Paciente", "IsPatient"), product = product();
	private final int own, referred;

	ComissionIT() {
		location(other, null);
		// Doctor gets two rules for one product: the Y rule pays 10 percent, the N rule a fixed 20
		// per unit. The own line (both users equal) takes the first, 10% of 200 = 20. The referred
		// line takes the second, 20 × 3 = 60.
		commissionRule(doctor, product, "Y", "10", "0");
		commissionRule(doctor, product, "N", "0", "20");
		commissionRule(other, product, "Y", "50", "0");
		own = saleLine(patient, product, user, user, "200", "2", 0);
		referred = saleLine(patient, product, user, otherUser, "300", "3", 0);
		// The other doctor's line, priced 100 for quantity 1, which the search pays at 50% = 50.
		saleLine(patient, product, otherUser, otherUser, "100", "1", 0);
	}

	@AfterEach
	void close() {
		browser.close();
	}

	/**
	 * Selects the doctor in picker list number list and presses picker button number button. With
	 * 1 and 2 the doctor moves into the chosen list, and with 2 and 3 back out.
	 */
	private void move(String doctorName, int list, int button) {
		browser.click(browser.find(DOTS + "select[" + list + "]/option[normalize-space(.)='" + doctorName + "']"));
		browser.click(browser.find(DOTS + "button[" + button + "]"));
	}

	private List<String> chosen() {
		return browser.find(DOTS + "select[2]").findElements(org.openqa.selenium.By.tagName("option")).stream()
				.map(option -> option.getText()).toList();
	}

	/**
	 * Opens the form afresh, chooses the given doctors and sets the period from yesterday to
	 * tomorrow. Lines dated today then fall inside it before the search runs.
	 */
	private void search(int... doctors) {
		browser.open("?form=com.norlarex.webui.apps.form.WComission");
		for (int id : doctors)
			move("Doctor" + id, 1, 2);
		browser.type("DateStart", LocalDate.now().minusDays(1).format(DAY));
		browser.type("DateEnd", LocalDate.now().plusDays(1).format(DAY));
		browser.click(browser.find("//button[normalize-space(.)='Buscar comisiones']"));
	}

	/** The doctor's commissions searched and paid: the vendor invoice's id and number. */
	private String[] pay() {
		search(doctor);
		browser.press("Ok");
		// Expects exactly one vendor invoice (IsSOTrx = 'N') for the doctor. The id comes back as
		// text, hence the ::int cast wherever it is reused as a parameter.
		String invoice = value("SELECT C_Invoice_ID FROM C_Invoice WHERE C_BPartner_ID = ? AND IsSOTrx = 'N'", doctor);
		return new String[] { invoice, value("SELECT DocumentNo FROM C_Invoice WHERE C_Invoice_ID = ?::int", invoice) };
	}

	@Test
	void searchShowsEachUnprocessedLineWithItsRuleAndADoctorTotal() {
		browser.open("?form=com.norlarex.webui.apps.form.WComission");
		// Number of doctors offered, to check that moving all in and out keeps every one.
		int all = browser.options("Médico").size();
		move("Doctor" + doctor, 1, 2);
		move("Doctor" + other, 1, 2);
		move("Doctor" + other, 2, 3);
		assertEquals(List.of("Doctor" + doctor), chosen());
		// Button 1 moves every doctor into the chosen list and button 4 empties it. After that,
		// the offered list is whole again.
		browser.click(browser.find(DOTS + "button[1]"));
		assertEquals(all, chosen().size());
		browser.click(browser.find(DOTS + "button[4]"));
		assertEquals(List.of(), chosen());
		assertEquals(all, browser.options("Médico").size());
		browser.click(browser.find("//button[normalize-space(.)='Buscar comisiones']"));
		assertEquals("Seleccione médicos y un rango de fechas válido", browser.message());

		search(doctor, other);
		String day = LocalDate.now().toString();
		// Three rows for doctor: the own line at 10%, the referred line at U$20 × 3, and a total
		// row of dotted fillers with 20 + 60 = 80. The document column is "F" plus the id one
		// below each line's id.
		assertEquals(List.of(
				List.of("Doctor" + doctor, "F" + (own - 1), day, "Producto" + product, "Paciente" + patient, "200", "10%", "2", "20"),
				List.of("Doctor" + doctor, "F" + (referred - 1), day, "Producto" + product, "Paciente" + patient, "300", "U$20", "3", "60"),
				List.of("Doctor" + doctor, "Total", "...............", "....................", "....................",
						"...............", ".........................", ".........................", "80")),
				browser.rows().subList(0, 3));
		// Row 3 is the other doctor's line, 50% with quantity 1 giving 50, and row 4 is its total
		// row.
		assertEquals(List.of("50%", "1", "50"), browser.rows().get(3).subList(6, 9));
		assertEquals(List.of("Doctor" + other, "Total"), browser.rows().get(4).subList(0, 2));

		// A start after the end date is refused with the same message as an empty choice.
		browser.type("DateStart", LocalDate.now().plusDays(2).format(DAY));
		browser.click(browser.find("//button[normalize-space(.)='Buscar comisiones']"));
		assertEquals("Seleccione médicos y un rango de fechas válido", browser.message());
		assertEquals("Seleccione médicos y un rango de fechas válido", browser.message());
	}

	@Test
	void okMakesOneVendorInvoicePerDoctorAndMarksTheLines() {
		String[] paid = pay();
		String invoice = paid[0], number = paid[1];
		assertEquals(List.of(List.of("Doctor" + doctor, number, "80", "Factura creada")), browser.rows());
		// The vendor invoice stays in DR status with grand total 80, billed to doctor's location,
		// and its description names the doctor.
		assertEquals(location + " DR 80 100 102 123 Comisión médica : Doctor" + doctor, value("SELECT C_BPartner_Location_ID || ' ' "
				+ "|| DocStatus || ' ' || GrandTotal || ' ' || C_Currency_ID || ' ' || M_PriceList_ID || ' ' || C_DocTypeTarget_ID "
				+ "|| ' ' || Description FROM C_Invoice WHERE C_Invoice_ID = ?::int", invoice));
		// One invoice line per commission, priced 20 and 60, both with the same product and tax
		// ids.
		assertEquals("20 501 104,60 501 104", value("SELECT string_agg(PriceActual || ' ' || M_Product_ID || ' ' || C_Tax_ID, ',' "
				+ "ORDER BY PriceActual) FROM C_InvoiceLine WHERE C_Invoice_ID = ?::int", invoice));
		// Each paid sale line gets an active log row with its commission total, keyed by the
		// vendor invoice id.
		assertEquals(own + " 20," + referred + " 60", value("SELECT string_agg(C_InvoiceLine_ID || ' ' || total, ',' ORDER BY total) "
				+ "FROM smj_LogComission WHERE invoicesaleid = ?::int AND IsActive = 'Y'", invoice));
		// Both sale lines are marked P, so a new search for doctor finds nothing and OK on an
		// empty result is refused.
		assertEquals("P P", value("SELECT string_agg(CommissionProcessed, ' ') FROM C_InvoiceLine WHERE C_InvoiceLine_ID IN (?, ?)",
				own, referred));

		search(doctor);
		assertEquals(0, browser.rows().size());
		browser.press("Ok");
		assertEquals("Primero busque las comisiones", browser.message());
		search(other);
		browser.press("Cancel");
		assertEquals("Proceso cancelado", browser.message());
		assertEquals(0, browser.rows().size());
	}

	@Test
	void annulReversesTheVendorInvoiceAndFreesItsLines() {
		String[] paid = pay();
		String invoice = paid[0], number = paid[1];
		// The grand total is raised above the lines' 80, so the reversal shows it negates the
		// stored grand total (-96) apart from the line total (-80).
		exec("UPDATE C_Invoice SET GrandTotal = 96 WHERE C_Invoice_ID = ?::int", invoice);

		browser.open("?form=com.norlarex.webui.apps.form.WComissionCancel");
		browser.type("DateStart", LocalDate.now().minusDays(1).format(DAY));
		browser.type("DateEnd", LocalDate.now().plusDays(1).format(DAY));
		browser.click(browser.find("//button[normalize-space(.)='Buscar facturas']"));
		assertEquals("Seleccione médicos y un rango de fechas válido", browser.message());
		browser.choose("Médico", "Doctor" + doctor);
		browser.click(browser.find("//button[normalize-space(.)='Buscar facturas']"));
		// The row shows number, date, the doctor's name with its suffix, the altered total 96 and
		// the invoice id.
		assertEquals(List.of(List.of(number, LocalDate.now().toString(), "Doctor" + doctor + " N2", "96", invoice)), browser.rows());
		browser.press("Ok");
		assertEquals("Seleccione un registro de la tabla", browser.message());
		browser.clickRow(number);
		browser.press("Ok");
		assertEquals("Comisión anulada", browser.message());

		String reversal = value("SELECT C_Invoice_ID FROM C_Invoice WHERE Reversal_ID = ?::int", invoice);
		assertEquals("VO -80 -96 Comisión médica : Doctor" + doctor + " | {->" + number + ")", value("SELECT DocStatus || ' ' "
				+ "|| TotalLines || ' ' || GrandTotal || ' ' || Description FROM C_Invoice WHERE C_Invoice_ID = ?::int", reversal));
		// The reversal holds one line with quantity -1 at price 80, so the line amounts come out
		// as -80.
		assertEquals("1 -80 -96 -1 -1 80", value("SELECT count(*) || ' ' || min(LineNetAmt) || ' ' || min(LineTotalAmt) || ' ' "
				+ "|| min(QtyEntered) || ' ' || min(QtyInvoiced) || ' ' || min(PriceActual) FROM C_InvoiceLine WHERE C_Invoice_ID = ?::int",
				reversal));
		String reversalNo = value("SELECT DocumentNo FROM C_Invoice WHERE C_Invoice_ID = ?::int", reversal);
		assertEquals("VO " + reversal + " Comisión médica : Doctor" + doctor + " | {" + reversalNo + "<-)", value("SELECT DocStatus "
				+ "|| ' ' || Reversal_ID || ' ' || Description FROM C_Invoice WHERE C_Invoice_ID = ?::int", invoice));
		// Annulment deactivates both log rows and sets both sale lines to C.
		assertEquals("N N", value("SELECT string_agg(IsActive, ' ') FROM smj_LogComission WHERE invoicesaleid = ?::int", invoice));
		assertEquals("C C", value("SELECT string_agg(CommissionProcessed, ' ') FROM C_InvoiceLine WHERE C_InvoiceLine_ID IN (?, ?)",
				own, referred));

		// The annulled invoice leaves the annul search. The freed lines come back in a commission
		// search: two rows and the total.
		browser.click(browser.find("//button[normalize-space(.)='Buscar facturas']"));
		assertEquals(0, browser.rows().size());
		search(doctor);
		assertEquals(3, browser.rows().size());
	}
}
