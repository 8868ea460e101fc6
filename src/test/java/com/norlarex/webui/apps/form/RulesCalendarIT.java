/*
 * Runs the availability form in a browser, covering three cases. The first generates free slots
 * for a doctor, location and specialty over ticked weekdays. The second gives the message for each
 * missing parameter, and the third deletes free slots. Each instance gets its own assignedDoctor
 * result in d and a Monday that is always in the future. openWithDoctor and mondayAndWednesday
 * fill the form, and slots reads a doctor's rows back from smj_calendar as one sorted text.
 */
package com.norlarex.webui.apps.form;

import static com.norlarex.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlarex.Browser;

/** The availability form, as a user runs it. */
class RulesCalendarIT {

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	private final Browser browser = new Browser();
	/**
	 * The Monday after tomorrow: on a Sunday, tomorrow is Monday, so this gives the Monday a week
	 * later. On a Saturday it gives the Monday two days on.
	 */
	private final LocalDate monday = LocalDate.now().plusDays(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
	/**
	 * Entries are used below as clinic (index 0), location (1), doctor (2) and specialty (3),
	 * chosen by the labels built from them.
	 */
	private final int[] d = assignedDoctor();

	@AfterEach
	void close() {
		browser.close();
	}

	private void openWithDoctor() {
		browser.open("?form=com.norlarex.webui.apps.form.WRulesCalendar");
		browser.choose("Médico", "Doctor" + d[2]);
		browser.choose("Clínica", "Clinica" + d[0]);
		browser.choose("C_BPartner_Location_ID", "Sede" + d[1]);
	}

	/** Monday 08:00 to Friday 10:00 of the coming week, Monday and Wednesday ticked. */
	private void mondayAndWednesday() {
		// The end is typed before the start, so the start is never later than the end while
		// typing. The form checks the pair as soon as a date changes.
		browser.type("DateEnd", monday.plusDays(4).format(DAY) + " 10:00");
		browser.type("DateStart", monday.format(DAY) + " 08:00");
		browser.click(browser.after("Monday", "input"));
		browser.click(browser.after("Wednesday", "input"));
	}

	/**
	 * Each slot as weekday and start-end time, sorted by start. Gives null when the doctor has no
	 * slots.
	 */
	private String slots(int doctor) {
		return value("SELECT string_agg(to_char(StartTime, 'Dy HH24:MI') || '-' || to_char(EndTime, 'HH24:MI'), ' ' "
				+ "ORDER BY StartTime) FROM smj_calendar WHERE C_BPartner_ID = ?", doctor);
	}

	@Test
	void processSavesTheFreeSlotsOfTheTickedDaysOnce() {
		openWithDoctor();
		browser.choose("Especialidad", "Especialidad" + d[3]);
		mondayAndWednesday();
		// A 25-minute block in 08:00–10:00 yields 08:00, 08:25, 08:50 and 09:15–09:40. The next
		// slot would end at 10:05, past the end, so each ticked day gets four slots and eight are
		// made in all.
		browser.type("Bloque", "25");
		browser.press("Process");
		assertEquals("Agenda generada", browser.message());

		// %1$s reuses the one argument, putting the weekday before each later slot as the query
		// prints it.
		String day = "08:00-08:25 %1$s 08:25-08:50 %1$s 08:50-09:15 %1$s 09:15-09:40";
		assertEquals("Mon " + String.format(day, "Mon") + " Wed " + String.format(day, "Wed"), slots(d[2]));
		assertEquals("8", value("SELECT count(*) FROM smj_calendar WHERE C_BPartner_ID = ? AND C_BPartner_Location_ID = ? "
				+ "AND smj_specialty_ID = ? AND doctorname = ? AND smj_state_ID = ? AND statusname = 'Libre'",
				d[2], d[1], d[3], "Doctor" + d[2], FREE));
		List<List<String>> rows = browser.rows();
		assertEquals(8, rows.size());
		// The grid row holds date, start, end, state name and specialty, and the first row is
		// Monday 08:00.
		assertEquals(List.of(monday.format(DAY), "08:00:00", "08:25:00", "Libre", "Especialidad" + d[3]), rows.get(0));

		// A second run over the same days is refused and adds no row.
		browser.press("Process");
		assertEquals("El médico ya tiene agenda en esos días", browser.message());
		assertEquals("8", value("SELECT count(*) FROM smj_calendar WHERE C_BPartner_ID = ?", d[2]));

		// The state filter narrows the grid: no preassigned slots, all eight free ones.
		browser.choose("Estado", "Preasignada");
		assertEquals(0, browser.rows().size());
		browser.choose("Estado", "Libre");
		assertEquals(8, browser.rows().size());
	}

	@Test
	void eachMissingParameterHasItsMessageAndSavesNothing() {
		browser.open("?form=com.norlarex.webui.apps.form.WRulesCalendar");
		// Block minutes are checked first (missing or 0), then doctor and location. With those
		// set, a bad date order is reported before a missing weekday, and the specialty is checked
		// last.
		browser.press("Process");
		assertEquals("Indique los minutos del bloque", browser.message());
		browser.type("Bloque", "0");
		browser.press("Process");
		assertEquals("Indique los minutos del bloque", browser.message());
		browser.type("Bloque", "25");
		browser.press("Process");
		assertEquals("Seleccione el médico y la sede", browser.message());

		browser.choose("Médico", "Doctor" + d[2]);
		browser.choose("Clínica", "Clinica" + d[0]);
		browser.choose("C_BPartner_Location_ID", "Sede" + d[1]);
		browser.press("Process");
		assertEquals("Seleccione al menos un día de la semana", browser.message());
		String end = browser.value("DateEnd");
		// An end of yesterday falls before the start, and the form reports it at once on typing.
		browser.type("DateEnd", LocalDate.now().minusDays(1).format(DAY) + " 10:00");
		assertEquals("La fecha inicial no puede ser posterior a la final", browser.message());
		browser.press("Process");
		assertEquals("La fecha inicial no puede ser posterior a la final", browser.message());
		browser.type("DateEnd", end);
		browser.click(browser.after("Monday", "input"));
		browser.press("Process");
		assertEquals("Seleccione la especialidad", browser.message());
		// No refused run saved a slot.
		assertNull(slots(d[2]));
	}

	@Test
	void deleteRemovesTheFreeSlotsOfTheDoctorSpecialtyAndDays() {
		int[] other = assignedDoctor();
		// The free Monday 08:00 and 08:30 and Wednesday 09:00 slots fall on ticked days. The
		// preassigned Monday slot, the Tuesday slot and the other doctor's slot must survive.
		slot(d[2], d[1], d[3], monday.atTime(8, 0), FREE);
		slot(d[2], d[1], d[3], monday.atTime(8, 30), FREE);
		slot(d[2], d[1], d[3], monday.plusDays(2).atTime(9, 0), FREE);
		slot(d[2], d[1], d[3], monday.atTime(9, 0), PREASSIGNED);
		slot(d[2], d[1], d[3], monday.plusDays(1).atTime(8, 0), FREE);
		slot(other[2], other[1], d[3], monday.atTime(8, 0), FREE);

		openWithDoctor();
		browser.choose("Especialidad", "Especialidad" + d[3]);
		mondayAndWednesday();
		browser.press("delete");
		assertEquals("3 citas libres eliminadas", browser.message());
		assertEquals("Mon 09:00-09:30 Tue 08:00-08:30", slots(d[2]));
		assertEquals("Mon 08:00-08:30", slots(other[2]));
	}
}
