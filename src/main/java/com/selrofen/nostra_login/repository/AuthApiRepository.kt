package com.selrofen.nostra_login.repository

/**
 * Declares no members yet, so implementers must provide nothing.
 */
interface AuthApiRepository{

}
