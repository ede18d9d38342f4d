/*
 * Integration tests that run PreAgendamentoDAO against the database named in banco.properties. The
 * contato_concessionarias table is emptied before each test, so every case starts with zero rows.
 * Contacts go in through the DAO and are read back through its list and lookup methods. The tests
 * check that name and email come back unchanged, that ids are assigned by the database, and that
 * rows are ordered. They also check lookup of a missing id, single-row deletion, and that a failed
 * insert leaves no connection open.
 */
package br.com.jaltanor.preagendamento;

import static org.junit.Assert.*;

import br.com.jaltanor.adm.banco.bd;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class PreAgendamentoDAOTest {

    private final PreAgendamentoDAO dao = new PreAgendamentoDAO();

    @Before
    public void esvazia() throws Exception {
        // Uses its own connection and closes it, so no connection from setup is still open when a
        // test runs.
        bd banco = new bd();
        banco.open();
        banco.updateTabela("DELETE FROM contato_concessionarias");
        banco.close();
    }

    private void insere(String nome) throws Exception {
        PreAgendamentoVO contato = new PreAgendamentoVO();
        // Sets the id to -1 so a positive stored id can only come from the database.
        contato.setId(-1);
        contato.setNome(nome);
        contato.setEmail(nome + "@x.com");
        dao.setContato(contato);
    }

    private List<PreAgendamentoVO> lista() throws Exception {
        return PreAgendamentoDAO.getListaById();
    }

    @Test
    public void setContatoDeixaOIdParaOBanco() throws Exception {
        // The apostrophe checks that a quote is stored and read back unchanged.
        insere("Joana D'Arc");
        insere("Ana");
        List<PreAgendamentoVO> lista = lista();
        assertEquals("Joana D'Arc", lista.get(0).getNome());
        assertEquals("Joana D'Arc@x.com", lista.get(0).getEmail());
        assertTrue(lista.get(0).getId() > 0);
        assertTrue(lista.get(1).getId() > lista.get(0).getId());
    }

    @Test
    public void setContatoQueFalhaFechaAConexao() throws Exception {
        bd banco = new bd();
        banco.open();
        // This connection is opened before the insert. Any connection the DAO opens later
        // therefore gets a higher server id.
        Statement stmt = banco.getConn().createStatement();
        try {
            // Left-pads "Ana" to 300 characters, which is expected to make the insert fail. fail()
            // throws an AssertionError, which this catch of Exception does not swallow.
            insere(String.format("%300s", "Ana"));
            fail();
        } catch (Exception e) {
        }
        // Gives the server time to drop a closed connection before counting.
        Thread.sleep(500);
        // Counts the server processes newer than this connection. Zero means the failed insert
        // left no connection open.
        ResultSet rs = stmt.executeQuery(
                "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE ID > CONNECTION_ID()");
        rs.next();
        assertEquals(0, rs.getInt(1));
        banco.close();
    }

    @Test
    public void getListaDaTodasAsLinhas() throws Exception {
        assertTrue(PreAgendamentoDAO.getLista().isEmpty());
        insere("Ana");
        insere("Bia");
        List<PreAgendamentoVO> lista = PreAgendamentoDAO.getLista();
        assertEquals(2, lista.size());
        String nomes = lista.get(0).getNome() + lista.get(1).getNome();
        // getLista promises no order, so both orders are accepted.
        assertTrue(nomes.equals("AnaBia") || nomes.equals("BiaAna"));
    }

    @Test
    public void getListaByIdOrdenaPorId() throws Exception {
        insere("Ana");
        insere("Bia");
        insere("Cid");
        List<PreAgendamentoVO> lista = lista();
        assertEquals(3, lista.size());
        assertTrue(lista.get(0).getId() < lista.get(1).getId());
        assertTrue(lista.get(1).getId() < lista.get(2).getId());
    }

    @Test
    public void getContatoByIdDaALinhaOuNull() throws Exception {
        insere("Ana");
        insere("Bia");
        int id = lista().get(1).getId();
        PreAgendamentoVO contato = PreAgendamentoDAO.getContatoById(id);
        assertEquals("Bia", contato.getNome());
        assertEquals(id, contato.getId());
        // Only two rows exist and id is the larger, so id + 1 matches no row.
        assertNull(PreAgendamentoDAO.getContatoById(id + 1));
    }

    @Test
    public void deleteContatoRemoveSoALinha() throws Exception {
        insere("Ana");
        insere("Bia");
        // Deletes the smaller id, Ana, so only Bia should remain.
        int id = lista().get(0).getId();
        dao.deleteContato(id);
        assertNull(PreAgendamentoDAO.getContatoById(id));
        List<PreAgendamentoVO> lista = lista();
        assertEquals(1, lista.size());
        assertEquals("Bia", lista.get(0).getNome());
    }
}
