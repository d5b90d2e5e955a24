/*
 * Holds a table of int values as public static fields on an abstract class, read without any
 * instance. Because the fields are not final, they are not compile-time constants: each read
 * fetches the current value, and any assignment changes it for every reader sharing the class.
 * Each field holds only a number; no text is stored here, whatever a field's name suggests.
 */
package app.resources.ids;

public abstract class StringIds {
    /**
     * From here to the end, each value is larger than the one above it, so declaration order
     * matches numeric order.
     */
    public static int about = 2131951643;
    public static int alterar_nome = 2131951644;
    public static int ao_atingir_pontuacao_maxima = 2131951646;
    public static int apagar_historico = 2131951647;
    public static int apagar_historico_mensagem = 2131951648;
    public static int app_name = 2131951649;
    /**
     * The value jumps from 2131951649 at app_name to 2131951664 here, and no field in this class
     * holds the numbers in between.
     */
    public static int cancelar = 2131951664;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951669;
    public static int configuracoes = 2131951688;
    public static int configuracoes_gerais = 2131951689;
    public static int configuracoes_jogo = 2131951690;
    public static int configuracoes_jogo_summary = 2131951691;
    public static int continuar = 2131951692;
    public static int cor_fundo = 2131951695;
    public static int cor_letra = 2131951696;
    public static int cores_destaque = 2131951697;
    public static int dark = 2131951698;
    public static int default_web_client_id = 2131951699;
    public static int description_button_add_12_points = 2131951700;
    public static int description_button_add_3_points = 2131951701;
    public static int description_button_add_6_points = 2131951702;
    public static int description_button_add_9_points = 2131951703;
    public static int description_button_add_point_team_1 = 2131951704;
    public static int description_button_add_point_team_2 = 2131951705;
    public static int description_button_remove_point_team_1 = 2131951706;
    public static int description_button_remove_point_team_2 = 2131951707;
    public static int description_button_save = 2131951708;
    public static int description_date_game = 2131951709;
    public static int description_image_aux = 2131951710;
    public static int description_list_history = 2131951711;
    public static int description_list_items = 2131951712;
    public static int description_name_team_1 = 2131951713;
    public static int description_name_team_2 = 2131951714;
    public static int description_points_team_1 = 2131951715;
    public static int description_points_team_2 = 2131951716;
    public static int description_title = 2131951717;
    public static int description_total_points = 2131951718;
    public static int desenvolvedor = 2131951719;
    public static int downloading_start = 2131951721;
    public static int eles = 2131951722;
    public static int excluir_pontuacao = 2131951725;
    public static int excluir_pontuacao_mensagem = 2131951726;
    public static int exibir_total = 2131951727;
    public static int fim_jogo = 2131951735;
    /**
     * The fields from here to google_storage_bucket hold int values only. Any text their names
     * refer to is not kept in this class.
     */
    public static int firebase_database_url = 2131951736;
    public static int gcm_defaultSenderId = 2131951737;
    public static int geral = 2131951738;
    public static int google_api_key = 2131951739;
    public static int google_app_id = 2131951740;
    public static int google_crash_reporting_api_key = 2131951741;
    public static int google_storage_bucket = 2131951742;
    public static int historico = 2131951744;
    public static int historico_geral = 2131951745;
    public static int historico_jogo = 2131951746;
    public static int historico_jogo_pontos = 2131951747;
    public static int informe_nome = 2131951749;
    public static int iniciar_novo_jogo_automaticamente = 2131951750;
    public static int light = 2131951752;
    public static int login = 2131951753;
    public static int manter_tela_ligada = 2131951770;
    public static int marcador = 2131951771;
    public static int mostrar_mensagem_fim_jogo = 2131951794;
    public static int nao = 2131951857;
    public static int nao_utilizar_cores = 2131951858;
    public static int nenhum_item = 2131951864;
    public static int nenhuma_vitoria = 2131951865;
    public static int new_app_ready = 2131951866;
    public static int nome_time = 2131951867;
    public static int nos = 2131951868;
    public static int nova_partida = 2131951873;
    public static int novo_jogo = 2131951874;
    public static int novo_jogo_continuar = 2131951875;
    /**
     * These four fields run consecutively from 2131951876 to 2131951879, in the alphabetical order
     * of their names rather than by any numeric meaning.
     */
    public static int number_nine = 2131951876;
    public static int number_six = 2131951877;
    public static int number_three = 2131951878;
    public static int number_twelve = 2131951879;

    /**
     * Follows a jump from 2131951879 to 2131951893.
     */
    public static int pontos = 2131951893;
    public static int pontuacao_maxima = 2131951894;
    public static int project_id = 2131951896;
    public static int removeu_1_ponto = 2131951897;
    public static int restart = 2131951898;
    public static int salvar = 2131951906;
    public static int selecione_uma_opcao = 2131951911;
    public static int sem_historico = 2131951912;
    public static int sim = 2131951915;
    public static int somente_historico_jogo = 2131951916;
    public static int system_default = 2131951919;
    public static int team = 2131951920;
    public static int team_1 = 2131951921;
    public static int team_2 = 2131951922;
    public static int tema = 2131951923;
    public static int time_campeao = 2131951924;
    public static int title_activity_settings = 2131951925;
    public static int total_partidas_zero = 2131951926;
    public static int update_failed = 2131951927;
    public static int utilizar_cores_linha = 2131951928;
    public static int utilizar_cores_nos_pontos = 2131951929;
    public static int ver_historico = 2131951932;
    public static int version = 2131951933;
    /**
     * Holds the largest value in the table, 2131951934.
     */
    public static int versus = 2131951934;
}
