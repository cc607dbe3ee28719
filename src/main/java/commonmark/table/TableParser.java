/*
 * Parses pipe-delimited tables. The nested factory accepts a table when the paragraph gathered so
 * far is one line with a pipe in it and the current line is a valid separator row. It then builds
 * a parser that holds one alignment per separator column and the header cells taken from that
 * paragraph. The parser keeps going while lines contain a pipe and stores every line after the
 * first as a raw body row. finalizeBlock turns the stored text into head, row and cell nodes, with
 * splitCells cutting rows into cells and createCell running inline processing on each one.
 */
package commonmark.table;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.ext.gfm.tables.TableCell;
import org.commonmark.internal.b_2;
import org.commonmark.internal.h_2;
import org.commonmark.internal.m_2;

import sw.TableBlockNode;
import sw.TableBodyNode;
import sw.TableHeadNode;
import sw.TableRowNode;

import ww.BlockNode;
import ww.ButtonExposureHelper;

import yw.AttachCallback;
import yw.BaseBlockParser;
import yw.BaseBlockParserFactory;

/**
 * Holds the table's state between the factory, addLine and finalizeBlock, which reads what the
 * others stored.
 */
public final class TableParser extends BaseBlockParser {

    /**
     * Root node returned by getBlock; finalizeBlock appends the head and, if any rows exist, the
     * body to it.
     */
    public final TableBlockNode tableBlock = new TableBlockNode();

    /**
     * One entry per separator column in left-to-right order; a null entry means the column has no
     * alignment.
     */
    public final List<TableCell.Alignment> alignments;

    /**
     * Header texts from splitCells; their count fixes how many cells every row gets.
     */
    public final List<String> headers;

    /**
     * Raw body lines; they are split into cells only in finalizeBlock.
     */
    public final ArrayList bodyRows = new ArrayList();

    /**
     * Cleared by the first addLine call so that this first line is not stored as a body row.
     */
    public boolean firstRow = true;

    public TableParser(ArrayList cols, ArrayList headerCells) {
        super();
        alignments = cols;
        headers = headerCells;
    }

    @Override
    public final b_2 tryContinue(AttachCallback state) {
        h_2 parserState = (h_2) state;
        // A pipe anywhere in the line continues the table; returning null for a line without one
        // ends it.
        if (parserState.a.toString().contains("|")) {
            return b_2.a(parserState.b);
        }
        return null;
    }

    @Override
    public final void finalizeBlock(m_2 innerProcessor) {
        // Header
        int headerCount = headers.size();
        ButtonExposureHelper head = new TableHeadNode();
        tableBlock.appendChild(head);
        ButtonExposureHelper headerRow = new TableRowNode();
        head.appendChild(headerRow);
        for (int i = 0; i < headerCount; i++) {
            String header = headers.get(i);
            TableCell tableCell = createCell(header, i, innerProcessor);
            tableCell.f = true;
            headerRow.appendChild(tableCell);
        }

        // Body
        ButtonExposureHelper body = null;
        // The body node is created lazily, so a table with no body rows ends up with only a head.
        for (CharSequence rowLine : (ArrayList<CharSequence>) bodyRows) {
            ArrayList cells = splitCells(rowLine);
            ButtonExposureHelper row = new TableRowNode();
            // Each row is fitted to the header count: with three headers, the row "a|b" gives
            // cells "a", "b" and "", and any cells past the third are dropped.
            for (int i = 0; i < headerCount; i++) {

                String text;
                if (i < cells.size()) {
                    text = (String) cells.get(i);
                } else {
                    text = "";
                }
                row.appendChild(createCell(text, i, innerProcessor));
            }
            if (body == null) {
                body = new TableBodyNode();
                tableBlock.appendChild(body);
            }
            body.appendChild(row);
        }
    }

    @Override
    public final BlockNode getBlock() {
        return tableBlock;
    }

    @Override
    public final void addLine(CharSequence line) {
        if (firstRow) {
            firstRow = false;
        } else {
            bodyRows.add(line);
        }
    }

    public static final class TableStartParser extends BaseBlockParserFactory {

        @Override
        public final org.commonmark.internal.d_2 tryStart(
                AttachCallback state, h_2.a_2 innerProcessor) {
            h_2 parserState = (h_2) state;
            CharSequence line = parserState.a;
            StringBuilder paragraphContent = innerProcessor.a();
            // The paragraph becomes the header row, so it must exist, contain a pipe and be a
            // single line.
            if (paragraphContent == null || !paragraphContent.toString().contains("|")
                    || paragraphContent.toString().contains("\n")) {
                return null;
            }

            ArrayList<TableCell.Alignment> columns = new ArrayList<>();

            // The separator is read from index parserState.b to the end of the line.
            CharSequence separatorLine = line.subSequence(parserState.b, line.length());

            // Counts pipes since the last column spec; spaces do not reset it, so "-| |-" fails at
            // the second pipe.
            int pipes = 0;
            // At least one pipe is needed, even for a single column
            boolean valid = false;
            int i = 0;
            while (i < separatorLine.length()) {
                char c = separatorLine.charAt(i);
                switch (c) {
                    case '|':
                        i++;
                        pipes++;
                        if (pipes > 1) {
                            // More than one adjacent pipe not allowed
                            return null;
                        }
                        valid = true;
                        break;
                    case '-':
                    case ':':
                        // Only the first column may come without a pipe, so "--|--" is accepted.
                        if (pipes == 0 && !columns.isEmpty()) {
                            // Every column after the first one needs a pipe before it
                            return null;
                        }
                        boolean leftAligned = false;
                        if (c == ':') {
                            leftAligned = true;
                            i++;
                        }
                        boolean hasDash = false;
                        while (i < separatorLine.length() && separatorLine.charAt(i) == '-') {
                            i++;
                            hasDash = true;
                        }
                        // Need at least one dash
                        if (!hasDash) {
                            return null;
                        }
                        boolean rightAligned = false;
                        if (i < separatorLine.length() && separatorLine.charAt(i) == ':') {
                            rightAligned = true;
                            i++;
                        }

                        // Worked cases: ":-:" gives CENTER, ":--" gives LEFT, "--:" gives RIGHT
                        // and "---" gives null.
                        TableCell.Alignment alignment;
                        if (leftAligned && rightAligned) {
                            alignment = TableCell.Alignment.CENTER;
                        } else if (leftAligned) {
                            alignment = TableCell.Alignment.LEFT;
                        } else if (rightAligned) {
                            alignment = TableCell.Alignment.RIGHT;
                        } else {
                            alignment = null;
                        }
                        columns.add(alignment);
                        pipes = 0;
                        break;
                    case ' ':
                    case '\t':
                        i++;
                        break;
                    default:
                        // Invalid
                        return null;
                }
            }
            // A separator without a pipe, such as "---", is rejected even if it has a valid
            // column.
            if (!valid) {
                return null;
            }

            if (columns.isEmpty()) {
                return null;
            }
            ArrayList headerCells = splitCells(paragraphContent);
            // More header cells than separator columns rejects the table, so "a|b|c" over "-|-"
            // fails with 3 > 2; fewer header cells are accepted.
            if (columns.size() < headerCells.size()) {
                return null;
            } else {
                TableParser tableParser = new TableParser(columns, headerCells);
                org.commonmark.internal.d_2 result = org.commonmark.internal.d_2.a(tableParser);
                result.c = parserState.b;
                result.e = true;
                return result;
            }
        }
    }

    /**
     * Takes the alignment at the cell's index when the list has one and trims the text before
     * handing it to inline processing.
     */
    public TableCell createCell(String text, int idx, m_2 innerProcessor) {
        TableCell tableCell = new TableCell();
        List list = alignments;
        if (idx < list.size()) {
            tableCell.g = (TableCell.Alignment) list.get(idx);
        }
        innerProcessor.f(text.trim(), tableCell);
        return tableCell;
    }

    /**
     * Example: "| a | b\|c |" is trimmed and loses its leading pipe, then splits into " a " and "
     * b|c "; the inner spaces stay until createCell trims them.
     */
    public static ArrayList splitCells(CharSequence row) {
        String line = row.toString().trim();
        // Only one leading pipe is removed, so "||a" yields an empty first cell.
        if (line.startsWith("|")) {
            line = line.substring(1);
        }

        ArrayList cells = new ArrayList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            switch (c) {
                case '\\':
                    if (i + 1 < line.length() && line.charAt(i + 1) == '|') {
                        // An escaped pipe stays in the cell instead of starting a new one
                        sb.append('|');
                        i++;
                    } else {
                        // Only pass on the backslash if it isn't escaping a pipe
                        sb.append(c);
                    }
                    break;
                case '|':
                    cells.add(sb.toString());
                    sb.setLength(0);
                    break;
                default:
                    sb.append(c);
            }
        }
        // A trailing pipe therefore adds no empty last cell, while "a||b" still keeps an empty
        // middle cell.
        if (sb.length() > 0) {
            cells.add(sb.toString());
        }
        return cells;
    }
}
