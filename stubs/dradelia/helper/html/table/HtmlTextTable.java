/*
 * Draws the cells in an SWT Table whose first, untitled column holds the row headers, so cell j
 * lands in column j+1.
 */
package dradelia.helper.html.table;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/** Stand-in for the host application's HTML table: draws the cells and both headers in an SWT Table. */
public class HtmlTextTable {
	private final Composite parent;
	private final String[][] cells;
	private final String[] columnHeaders;
	private final String[] rowHeaders;

	public HtmlTextTable(Composite parent, String[][] cells, String[] columnHeaders, String[] rowHeaders) {
		this.parent = parent;
		this.cells = cells;
		this.columnHeaders = columnHeaders;
		this.rowHeaders = rowHeaders;
	}

	public void render() {
		Table table = new Table(parent, SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		new TableColumn(table, SWT.NONE);
		for (String header : columnHeaders)
			new TableColumn(table, SWT.NONE).setText(header);
		for (int i = 0; i < cells.length; i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(0, rowHeaders[i]);
			for (int j = 0; j < cells[i].length; j++)
				item.setText(j + 1, cells[i][j]);
		}
		for (TableColumn column : table.getColumns())
			column.pack();
	}
}
