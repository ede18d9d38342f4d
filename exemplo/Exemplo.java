/*
 * Inserts two contacts through PreAgendamentoDAO and prints the list ordered by id. It then looks
 * up and deletes the last contact in that list, and prints the list again.
 */
import br.com.jaltanor.preagendamento.PreAgendamentoDAO;
import br.com.jaltanor.preagendamento.PreAgendamentoVO;
import java.util.List;

/** Example caller of the five PreAgendamentoDAO calls. */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        PreAgendamentoDAO dao = new PreAgendamentoDAO();
        for (String nome : new String[] {"Ana", "Bia"}) {
            PreAgendamentoVO contato = new PreAgendamentoVO();
            contato.setNome(nome);
            contato.setEmail(nome.toLowerCase() + "@exemplo.com");
            dao.setContato(contato);
        }
        List lista = imprime("lista:", PreAgendamentoDAO.getListaById());
        // The last element has the highest id. If the list were empty, index -1 would throw.
        int id = ((PreAgendamentoVO) lista.get(lista.size() - 1)).getId();
        System.out.println("por id " + id + ": " + PreAgendamentoDAO.getContatoById(id).getNome());
        dao.deleteContato(id);
        imprime("depois de apagar " + id + ":", PreAgendamentoDAO.getListaById());
    }

    private static List imprime(String titulo, List lista) {
        System.out.println(titulo);
        for (Object o : lista) {
            PreAgendamentoVO contato = (PreAgendamentoVO) o;
            System.out.println("  " + contato.getId() + " " + contato.getNome() + " " + contato.getEmail());
        }
        // Returns the same list so the caller can print it and keep using it in one expression.
        return lista;
    }
}
