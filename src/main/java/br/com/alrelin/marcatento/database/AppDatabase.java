package br.com.alrelin.marcatento.database;

import dao.GameDao;
import dao.GameHistoryDao;

import persistence.BaseDatabase;

/** Banco de dados da aplicação */
public abstract class AppDatabase extends BaseDatabase {

    /** Retorna uma instancia de acesso ao banco de dados relacionado as partidas */
    public abstract GameDao gameDao();

    /** Retorna uma instancia de acesso ao banco de dados relacionado ao histórico da partida */
    public abstract GameHistoryDao gameHistoryDao();
}
