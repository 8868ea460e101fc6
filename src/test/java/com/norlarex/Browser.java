/*
 * Drives a headless Chromium through chromedriver for UI tests against the host's ZK pages. Fields
 * are found by the visible text of the span before them, using XPath's following axis, and each
 * action that can send a request ends with idle, so the next lookup sees the page after the server
 * has answered. One instance owns one driver; close quits it, which try-with-resources does
 * through AutoCloseable.
 */
package com.norlarex;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

/** Debian's chromium, headless, on the host's page started for the test run. */
public class Browser implements AutoCloseable {

	private final WebDriver driver;
	private final WebDriverWait wait;

	public Browser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		// The fixed 1600 by 1200 window gives headless runs the same layout on every machine.
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-dev-shm-usage", "--no-first-run",
				"--disable-background-networking", "--disable-component-update", "--disable-sync", "--window-size=1600,1200");
		driver = new ChromeDriver(new ChromeDriverService.Builder().usingDriverExecutable(new java.io.File("/usr/bin/chromedriver"))
				.build(), options);
		// One 20-second limit serves idle and message; a wait that runs out throws
		// TimeoutException.
		wait = new WebDriverWait(driver, Duration.ofSeconds(20));
	}

	public void open(String query) {
		// The base URL comes from the host.url system property, else localhost port 8080; query is
		// appended as is.
		driver.get(System.getProperty("host.url", "http://localhost:8080/") + query);
		idle();
	}

	/** Waits until ZK has sent the events and answered every request. */
	public void idle() {
		// Two passes, each sleeping 200 ms before its check, so a request that starts just after
		// the first quiet check is still waited for.
		for (int quiet = 0; quiet < 2; quiet++) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			// Quiet means the document has loaded, ZK's zAu client exists and is not processing,
			// and no loading indicator is shown.
			wait.until(d -> (Boolean) ((JavascriptExecutor) d).executeScript("return document.readyState == 'complete' "
					+ "&& !!window.zAu && !zAu.processing() && !document.querySelector('.z-loading')"));
		}
	}

	/** The first element of that kind after the label. */
	public WebElement after(String label, String element) {
		// [1] picks the nearest match after the label in document order, not necessarily one
		// inside the same row.
		return driver.findElement(By.xpath("//span[normalize-space(text())='" + label + "']/following::" + element + "[1]"));
	}

	public void choose(String label, String option) {
		click(after(label, "select").findElement(By.xpath(".//option[normalize-space(.)='" + option + "']")));
	}

	public List<String> options(String label) {
		List<String> texts = new ArrayList<String>();
		for (WebElement option : new Select(after(label, "select")).getOptions())
			texts.add(option.getText());
		return texts;
	}

	/** The chosen option's text; "" when none is chosen. */
	public String selected(String label) {
		List<WebElement> chosen = new Select(after(label, "select")).getAllSelectedOptions();
		// For a multi-select only the first chosen option counts.
		return chosen.isEmpty() ? "" : chosen.get(0).getText();
	}

	public void type(String label, String text) {
		WebElement input = after(label, "input");
		input.clear();
		// TAB moves focus out so ZK fires its change event; the clear above keeps old text from
		// mixing in.
		input.sendKeys(text, Keys.TAB);
		idle();
	}

	public String value(String label) {
		return after(label, "input").getAttribute("value");
	}

	public void click(WebElement element) {
		element.click();
		idle();
	}

	/** Clicks the button with that tooltip. */
	public void press(String title) {
		click(driver.findElement(By.cssSelector("button[title='" + title + "']")));
	}

	public WebElement find(String xpath) {
		return driver.findElement(By.xpath(xpath));
	}

	/** The text of the message box shown, which is then closed. */
	public String message() {
		WebElement box = wait.until(ExpectedConditions.visibilityOfElementLocated(By.cssSelector(".z-messagebox-window")));
		String text = box.findElement(By.cssSelector(".z-messagebox")).getText().trim();
		// Counts the open boxes before clicking, so the wait below ends when this one closes even
		// if others stay open beneath it.
		int shown = driver.findElements(By.cssSelector(".z-messagebox-window")).size();
		click(box.findElement(By.cssSelector("button")));
		wait.until(d -> d.findElements(By.cssSelector(".z-messagebox-window")).size() < shown);
		return text;
	}

	public boolean messageShown() {
		return !driver.findElements(By.cssSelector(".z-messagebox-window")).isEmpty();
	}

	/** The cells of each row of the data table, or of the record view. */
	public List<List<String>> rows(String rowClass) {
		List<List<String>> rows = new ArrayList<List<String>>();
		for (WebElement row : driver.findElements(By.cssSelector("tr." + rowClass))) {
			List<String> cells = new ArrayList<String>();
			for (WebElement cell : row.findElements(By.cssSelector("td")))
				cells.add(cell.getText().trim());
			rows.add(cells);
		}
		return rows;
	}

	public List<List<String>> rows() {
		return rows("z-listitem");
	}

	/** Clicks the data table's row that holds the text. */
	public void clickRow(String text) {
		click(find("//tr[contains(@class,'z-listitem')][td[normalize-space(.)='" + text + "']]"));
	}

	public String text() {
		return driver.findElement(By.tagName("body")).getText();
	}

	public void close() {
		driver.quit();
	}
}
